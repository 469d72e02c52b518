/*
 * Dismisses the SweetAlert dialog and then finishes LoginSecond, the same two steps as the close
 * listener, for use on a separate button.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.LoginSecond;

public final class LoginSecondExitListener implements SweetAlertDialog.OnSweetClickListener {
    public final LoginSecond activity;
    public LoginSecondExitListener(LoginSecond loginSecond) {
        this.activity = loginSecond;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.activity.finish();
    }
}
