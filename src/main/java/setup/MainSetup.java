package setup;

import app.ui.listeners.AppLovinInitListener;

import com.applovin.sdk.AppLovinSdk;
import com.dalvevex.mbapp.activity.Main;

/**
 * Starts the ads SDK for the home screen.
 */
public final class MainSetup {
    public MainSetup(Main main) {
        // The SDK starts as soon as a MainSetup is built; the listener hears when it is ready.
        AppLovinSdk.initializeSdk(main, new AppLovinInitListener());
    }
}
