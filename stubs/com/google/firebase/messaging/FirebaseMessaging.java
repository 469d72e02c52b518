// Stand-in for Firebase Cloud Messaging, which no registry here serves: makes one token per install and runs
// its work on the main looper.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import b3.g_2;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class FirebaseMessaging implements Executor {
    private static FirebaseMessaging instance;
    public final Executor f = this;
    private String token;

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    @Override
    public void execute(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    public synchronized String blockingGetToken() throws IOException {
        if (token == null) {
            // A random local token, unlike FCM, which gets one from its servers.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
