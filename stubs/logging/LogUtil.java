// Stand-in for datatransport's logging helper (Logging), which no registry here serves.
package logging;

import android.util.Log;

public final class LogUtil {
    public static String tag(String tag) {
        return "TransportRuntime." + tag;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag(tag), message, error);
    }

    /** Logs format filled with value, only when debug logging is on for the tag. */
    public static void debug(String tag, Object value, String format) {
        String fullTag = tag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, value));
        }
    }
}
