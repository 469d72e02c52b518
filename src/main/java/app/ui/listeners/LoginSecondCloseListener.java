/*
 * Closes the LoginSecond screen from a SweetAlert button: the dialog is dismissed first, then the
 * activity is finished.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.LoginSecond;

public final class LoginSecondCloseListener implements SweetAlertDialog.OnSweetClickListener {
    public final LoginSecond activity;
    public LoginSecondCloseListener(LoginSecond loginSecond) {
        this.activity = loginSecond;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.activity.finish();
    }
}
