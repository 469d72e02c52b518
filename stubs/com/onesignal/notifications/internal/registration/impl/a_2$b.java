// Stand-in for the dialog button callback of OneSignal's notification-permission prompt (a_2$b), which no
// registry here serves.
package com.onesignal.notifications.internal.registration.impl;

import android.content.DialogInterface;

public final class a_2$b {
    public static void a(a_2 prompt, DialogInterface dialog, int button) {
        prompt.button = button;
        dialog.dismiss();
    }
}
