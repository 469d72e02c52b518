/*
 * On a SweetAlert button tap, hands the stored message and the activity's self to
 * AppHelper.handleMessage; the dialog stays open, as nothing here dismisses it.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.LoginSecond;

import helper.AppHelper;

public final class LoginSecondMessageDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final LoginSecond activity;
    public final String message;
    public LoginSecondMessageDialogListener(LoginSecond activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        AppHelper.handleMessage(this.activity.self, this.message);
    }
}
