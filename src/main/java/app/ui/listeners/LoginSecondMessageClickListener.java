/*
 * Passes the message given at construction to AppHelper.handleMessage, with the activity's self as
 * context, when the SweetAlert button is tapped; the dialog is not dismissed here.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.LoginSecond;

import helper.AppHelper;

public final class LoginSecondMessageClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final LoginSecond activity;
    public final String message;
    public LoginSecondMessageClickListener(LoginSecond activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        AppHelper.handleMessage(this.activity.self, this.message);
    }
}
