/*
 * Static helpers for the device values a request carries: connectivity, ANDROID_ID, a build
 * description and the messaging token cached in a static field.
 */
package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts that every request carries.
 */
public final class DeviceFacts {
    /** The messaging token, kept by ActivityCallback kind 5 once the token task completes. */
    public static String token = "";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the manager returns null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceDetails(Context context) {
        // Builds "<manufacturer> <model> (Android <release>)" from the Build constants.
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getToken(Context context) {
        // context is not used, and until a token arrives this returns the empty string.
        return token;
    }
}
