/*
 * Receives the AppLovin SDK initialization callback and ignores the configuration passed in.
 */
package app.ui.listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
