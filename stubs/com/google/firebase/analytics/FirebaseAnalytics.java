// Stand-in for Firebase Analytics, which no registry here serves: events go to its measurement logger.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.j0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /**
     * Events stay on the device here, unlike Firebase, which uploads them.
     */
    public final j0_2 a = new j0_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Param {
        public static final String METHOD = "method";
    }

    public static final class Event {
        public static final String APP_OPEN = "app_open";
    }
}
