/*
 * Opens the terms or privacy policy page in an external viewer, reading the address from string
 * resources. Mode 0 selects terms; every other mode leaves the switch and opens the privacy
 * policy.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Login;

public final class WebLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final Login activity;
    public WebLinkClickListener(Login login, int mode) {
        this.mode = mode;
        this.activity = login;
    }

    @Override
    public final void onClick(View view) {
        Login login = this.activity;
        switch (this.mode) {
            case 0: {
                // If no installed app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException; the catch shows a long toast asking for a browser
                // instead of letting the click crash the screen.
                try {
                    login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(login.getString(R.string.terms))));
                    return;
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(login, "No application can handle this request Please install a webbrowser", Toast.LENGTH_LONG).show();
                    activityNotFoundException.printStackTrace();
                    return;
                }
            }
        }
        // Reached for any mode other than 0, with the same toast on ActivityNotFoundException.
        try {
            login.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(login.getString(R.string.privacy_policy))));
            return;
        }
        catch (ActivityNotFoundException activityNotFoundException) {
            Toast.makeText(login, "No application can handle this request Please install a webbrowser", Toast.LENGTH_LONG).show();
            activityNotFoundException.printStackTrace();
            return;
        }
    }
}
