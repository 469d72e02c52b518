/*
 * Second login screen that decides, from a JSON configuration response, whether the user goes to
 * Main or sees a blocking dialog. onCreate starts a LoadCountDownTimer with this activity.
 * handleResponse is the static entry that acts on at most one check, calling the matching show
 * method or openMain. Each dialog's buttons hand this activity to a listener, and openMain starts
 * Main and finishes this screen. Every method here turns a missing key into a RuntimeException,
 * and a non-numeric version makes parseInt throw NumberFormatException.
 */
package com.dalvevex.mbapp.activity;

import callbacks.ActivityCallback;

import app.ui.listeners.LoadCountDownTimer;
import app.ui.listeners.LoginSecondMessageClickListener;
import app.ui.listeners.LoginSecondRetryListener;
import app.ui.listeners.LoginSecondMessageDialogListener;
import app.ui.listeners.LoginSecondExitListener;
import app.ui.listeners.LoginSecondCloseListener;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.R;

import device.VpnCheck;
import setup.WindowSetup;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSecond extends AppCompatActivity {
    public final LoginSecond self = LoginSecond.this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.login_screen_two);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(3));
        WindowSetup.setUp(self);
        new LoadCountDownTimer(this, 2).start();
    }
        /**
         * finish() removes this screen from the back stack, so Back from Main does not return
         * here.
         */
        public final void openMain() {
            Intent intent = new Intent(self, Main.class);
            this.startActivity(intent);
            this.finish();
        }
    /**
     * Example: "current_app_version" of "15" passes 15 > 14 and, with "show_update_app" "1",
     * builds the dialog; "14" goes straight to openMain. With a version above 14 but the flag not
     * "1", nothing is shown and the screen stays.
     */
    public final void showUpdateDialog(JSONObject response) {
        try {
            String packageName;
            if (Integer.parseInt(response.getString("current_app_version")) > 14) {
                if (response.getString("show_update_app").equals("1")) {
                    packageName = response.getString("app_package_name");
                    SweetAlertDialog pDialog = new SweetAlertDialog(self, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setTitle(response.getString("update_titile"));
                    pDialog.setContentText(response.getString("update_message"));
                    // Cancellable case: the user may dismiss the dialog, "update" goes to
                    // LoginSecondMessageClickListener with the package name and "later" to
                    // LoginSecondRetryListener.
                    if (response.getString("update_cancellable").equals("1")) {
                        pDialog.setCancelable(true);
                        pDialog.setConfirmButton("update", new LoginSecondMessageClickListener(this,packageName));
                        pDialog.setCancelButton("later", new LoginSecondRetryListener(this));
                    }
                    // Non-cancellable case: only the update button is offered. A value other than
                    // "1" or "0" shows the dialog with neither button set by this method.
                    if (response.getString("update_cancellable").equals("0")) {
                        pDialog.setCancelable(false);
                        pDialog.setConfirmButton("update", new LoginSecondMessageDialogListener(this,packageName));
                    }
                    pDialog.show();
                }
            } else {
               openMain();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Shows a non-cancelable dialog whose only button, Exit, goes to LoginSecondExitListener; when
     * the flag is not "1" it does nothing, and openMain is not called on either path.
     */
    public final void showMaintenanceDialog(JSONObject response) {
        try {
            if (response.getString("show_under_maintenance").equals("1") ) {
                SweetAlertDialog pDialog = new SweetAlertDialog(self, SweetAlertDialog.WARNING_TYPE);
                pDialog.setCancelable(false);
                pDialog.setTitle("App under maintenance");
                pDialog.setContentText(response.getString("under_maintenance_message"));
                pDialog.setConfirmButton("Exit", new LoginSecondExitListener(this));
                pDialog.show();

            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * handleResponse calls this only when show_vpn_connect is "1", so the outer check always
     * passes on that path; a direct call with another value shows nothing and leaves the screen as
     * is.
     */
    public final void showVpnDialog(JSONObject response) {
        try {
            if (response.getString("show_vpn_connect").equals("1") ) {
                // When VpnCheck.isVpnOff() is true the user passes straight through; otherwise only Exit is
                // offered.
                if (VpnCheck.isVpnOff()) {
                    openMain();
                } else {
                    SweetAlertDialog pDialog = new SweetAlertDialog(self, SweetAlertDialog.WARNING_TYPE);
                    pDialog.setCancelable(false);
                    pDialog.setTitle("VPN");
                    pDialog.setContentText(response.getString("vpn_message"));
                    pDialog.setConfirmButton("Exit", new LoginSecondCloseListener(this));
                    pDialog.show();
                }

            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks run in priority order: update (only for a version above 14), then maintenance, then VPN;
     * only the first "1" flag is acted on. Any missing key aborts with a RuntimeException.
     */
    public static void handleResponse(LoginSecond second, JSONObject response) {
        try {
            // The && means the version is parsed only when the update flag is "1"; with the flag
            // "1" and version "14", this branch is skipped and the maintenance flag is checked
            // next.
            if (response.getString("show_update_app").equals("1") && Integer.parseInt(response.getString("current_app_version")) > 14) {
                second.showUpdateDialog(response);
            } else if (response.getString("show_under_maintenance").equals("1")) {
                second.showMaintenanceDialog(response);
            }  else if (response.getString("show_vpn_connect").equals("1")) {
                second.showVpnDialog(response);
            } else {
                // Reached when no flag is "1", or when the update flag is "1" with a version of 14
                // or lower and the other two flags are not "1".
                second.openMain();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
