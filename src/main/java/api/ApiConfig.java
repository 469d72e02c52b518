package api;

import android.os.Build;

public final class ApiConfig {
    public static final int SDK_VERSION_CODE = Build.VERSION.SDK_INT;
    public static int initialValue = 0;

    /** The API's address; the JVM system property mbapp.api.url points the app at another server. */
    public static String url() {
        return System.getProperty("mbapp.api.url", "https://api.example/api.php");
    }
}
