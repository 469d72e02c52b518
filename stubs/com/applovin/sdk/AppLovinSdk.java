// Stand-in for the AppLovin SDK's entry point, which no registry here serves: initialising calls the listener
// with a configuration.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Calls back at once, unlike AppLovin, which calls back after initializing.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
