/*
 * Logs through android.util.Log under one fixed tag, loads the ads dynamite module, and compares
 * Bundles deeply. Each log method first asks isLoggable, which passes warning and error outright
 * and checks the tag's level for debug and info. Messages over 4000 characters are passed to the
 * shared logChunker, and the pieces it yields are written in order, the first under the main tag
 * and the rest under the continuation tag. bundlesEqual recurses into nested Bundles and compares
 * arrays element by element.
 */
package ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.ads.Hu;
import com.google.android.gms.internal.ads.Iu;
import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.dj;

import dynamite.DynamiteModule;

import java.lang.reflect.Array;

public abstract class AdsUtils {
    private static final String DEFAULT_LOG_TAG = "Ads";
    private static final String CONTINUATION_LOG_TAG = "Ads-cont";
    /**
     * Only messages strictly longer than this are split: a 4000-character message goes out in one
     * call, a 4001-character one through logChunker.
     */
    private static final int MAX_LOG_LENGTH = 4000;
    public static final at logChunker = new at(1, new dj(29, (byte) 0));

    /**
     * Writes at warning level with the caller's line number appended; the stack trace goes along
     * only when exception is non-null.
     */
    public static void logException(String message, Exception exception) {
        if (isLoggable(5)) {
            if (exception != null) {
                logWarningWithThrowable(appendCallerLine(message), exception);
            } else {
                logWarning(appendCallerLine(message));
            }
        }
    }

    public static void logError(String message) {
        if (isLoggable(6)) {
            if (message != null && message.length() > MAX_LOG_LENGTH) {
                // Long messages are split into chunks; every chunk after the first uses the continuation tag.
                Hu chunks = (Hu) ((Iu) logChunker.b).b(logChunker, message);
                boolean first = true;
                while (chunks.hasNext()) {
                    String chunk = (String) chunks.next();
                    Log.e(first ? DEFAULT_LOG_TAG : CONTINUATION_LOG_TAG, chunk);
                    first = false;
                }
            } else {
                Log.e(DEFAULT_LOG_TAG, message);
            }
        }
    }

    /**
     * Same splitting as logError, written with Log.w.
     */
    public static void logWarning(String message) {
        if (isLoggable(5)) {
            if (message != null && message.length() > MAX_LOG_LENGTH) {
                Hu chunks = (Hu) ((Iu) logChunker.b).b(logChunker, message);
                boolean first = true;
                while (chunks.hasNext()) {
                    String chunk = (String) chunks.next();
                    Log.w(first ? DEFAULT_LOG_TAG : CONTINUATION_LOG_TAG, chunk);
                    first = false;
                }
            } else {
                Log.w(DEFAULT_LOG_TAG, message);
            }
        }
    }

    /**
     * Info level (4) is written only when the tag's level allows it.
     */
    public static void logInfo(String message) {
        if (isLoggable(4)) {
            if (message != null && message.length() > MAX_LOG_LENGTH) {
                Hu chunks = (Hu) ((Iu) logChunker.b).b(logChunker, message);
                boolean first = true;
                while (chunks.hasNext()) {
                    String chunk = (String) chunks.next();
                    Log.i(first ? DEFAULT_LOG_TAG : CONTINUATION_LOG_TAG, chunk);
                    first = false;
                }
            } else {
                Log.i(DEFAULT_LOG_TAG, message);
            }
        }
    }

    /**
     * Debug level (3) is written only when the tag's level allows it, so disabled calls cost one
     * check.
     */
    public static void logDebug(String message) {
        if (isLoggable(3)) {
            if (message.length() > MAX_LOG_LENGTH) {
                Hu chunks = (Hu) ((Iu) logChunker.b).b(logChunker, message);
                boolean first = true;
                while (chunks.hasNext()) {
                    String chunk = (String) chunks.next();
                    Log.d(first ? DEFAULT_LOG_TAG : CONTINUATION_LOG_TAG, chunk);
                    first = false;
                }
            } else {
                Log.d(DEFAULT_LOG_TAG, message);
            }
        }
    }

    /**
     * The throwable variants never split, whatever the message length.
     */
    public static void logDebugWithThrowable(String message, Throwable throwable) {
        if (isLoggable(3)) {
            Log.d(DEFAULT_LOG_TAG, message, throwable);
        }
    }

    public static void logWarningWithThrowable(String message, Throwable throwable) {
        if (isLoggable(5)) {
            Log.w(DEFAULT_LOG_TAG, message, throwable);
        }
    }

    public static void logErrorWithThrowable(String message, Throwable throwable) {
        if (isLoggable(6)) {
            Log.e(DEFAULT_LOG_TAG, message, throwable);
        }
    }

    public static String appendCallerLine(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            message = message + " @" + stackTrace[3].getLineNumber();
        }
        return message;
    }

    // Warnings and errors are always logged; lower levels depend on the tag's log level.
    public static boolean isLoggable(int level) {
        // Levels are android.util.Log priorities: 3 debug, 4 info, 5 warn, 6 error.
        return level >= 5 || Log.isLoggable(DEFAULT_LOG_TAG, level);
    }

    /**
     * Any exception from DynamiteModule.load, checked or not, is rethrown inside AdsLoadException.
     */
    public static DynamiteModule loadAdsModule(Context context) throws AdsLoadException {
        try {
            return DynamiteModule.load(context, DynamiteModule.DEFAULT_POLICY, "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            throw new AdsLoadException(e);
        }
    }

    /**
     * Two nulls are equal, one null is not. Otherwise sizes must match and every key of bundle1
     * must be in bundle2 with an equal value; with equal sizes that also covers bundle2's keys.
     * Example: {a:[1,2]} and {a:[1,2]} are equal because arrays are compared element by element.
     */
    public static boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
        Object obj1 = bundle1;
        Object obj2 = bundle2;
        if (bundle1 == null || bundle2 == null) {
            if (obj1 == null && obj2 == null) {
                return true;
            }
            return false;
        } else if (bundle1.size() != bundle2.size()) {
            return false;
        } else {
            for (String key : bundle1.keySet()) {
                if (!bundle2.containsKey(key)) {
                    return false;
                }
                obj1 = bundle1.get(key);
                obj2 = bundle2.get(key);
                if (obj1 == null || obj2 == null) {
                    // A null value only matches another null value.
                    if (obj1 != obj2) {
                        return false;
                    }
                } else if (obj1 instanceof Bundle) {
                    if (!(obj2 instanceof Bundle) || !bundlesEqual((Bundle) obj1, (Bundle) obj2)) {
                        return false;
                    }
                } else if (obj1.getClass().isArray()) {
                    // Arrays of any component type, primitive ones included, are read by
                    // reflection; nested arrays inside them are compared by Objects.equal, not by
                    // this loop.
                    int length = Array.getLength(obj1);
                    if (!obj2.getClass().isArray() || length != Array.getLength(obj2)) {
                        return false;
                    }
                    for (int i = 0; i < length; ++i) {
                        if (!Objects.equal(Array.get(obj1, i), Array.get(obj2, i))) {
                            return false;
                        }
                    }
                } else if (!obj1.equals(obj2)) {
                    return false;
                }
            }
            return true;
        }
    }
}
