// Stand-in for OneSignal's notifications manager, which no registry here serves: answers whether the app may
// post notifications through the caller's continuation.
package com.onesignal.notifications;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import N3.b_2;

import kotlin.coroutines.Continuation;

public final class NotificationsManager {
    private final b_2 sdk;

    public NotificationsManager(b_2 sdk) {
        this.sdk = sdk;
    }

    public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
        // Only checks the grant, unlike OneSignal, which prompts the user.
        boolean granted = ContextCompat.checkSelfPermission(sdk.context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
        continuation.resumeWith(granted);
        return null;
    }
}
