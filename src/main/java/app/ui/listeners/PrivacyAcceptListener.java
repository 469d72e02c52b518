/*
 * Records acceptance of the privacy dialog and then continues the login that LoginClickListener
 * action 2 began.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import device.DeviceFacts;
import com.dalvevex.mbapp.activity.Login;

public final class PrivacyAcceptListener implements View.OnClickListener {
    public final Login activity;
    public final Dialog dialog;
    public PrivacyAcceptListener(Login login, Dialog dialog) {
        this.activity = login;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Login login = this.activity;
        // Written before the dialog closes so the next login tap skips it; file and key must match
        // LoginClickListener's.
        login.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("privacy_accepted", true).apply();
        this.dialog.dismiss();
        login.progressBar.setVisibility(View.VISIBLE);
        login.loginButton.setVisibility(View.GONE);
        // Without a network the progress bar stays visible and the login button hidden.
        if (DeviceFacts.isNetworkAvailable(login.self)) {
            login.performLogin();
        }
    }
}
