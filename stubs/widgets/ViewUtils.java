// Stand-in for appcompat's ViewUtils state: the reflective fit-system-windows lookup, done once.
package widgets;

import java.lang.reflect.Method;

public final class ViewUtils {
    public static boolean initialized;
    public static Method computeFitSystemWindowsMethod;
}
