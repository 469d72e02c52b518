/*
 * Dismisses the SweetAlert dialog with its animation and then calls LoginSecond.openMain, so that
 * step runs again once the alert closes.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.LoginSecond;

public final class LoginSecondRetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final LoginSecond activity;
    public LoginSecondRetryListener(LoginSecond loginSecond) {
        this.activity = loginSecond;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        this.activity.openMain();
    }
}
