/*
 * Shows an error-style dialog titled "Oops..." with the given text, whose confirm button uses
 * DismissAlertListener; TaskResponseHandler uses it for a server refusal.
 */
package config;

import android.content.Context;

import app.ui.listeners.DismissAlertListener;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class AlertHelper {
    public static void show(Context context, String message) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText(message)
                .setConfirmClickListener(new DismissAlertListener())
                .show();
    }
}
