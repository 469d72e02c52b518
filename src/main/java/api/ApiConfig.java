package api;

public final class ApiConfig {
    /** The API's address; the JVM system property mbapp.api.url points the app at another server. */
    public static String url() {
        // Without the property set, every request goes to the built-in address.
        return System.getProperty("mbapp.api.url", "https://api.example/api.php");
    }
}
