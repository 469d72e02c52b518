// Stand-in for androidx.core's static per-view map in ViewCompat; callers read it only so the class is loaded.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap tagMap = new WeakHashMap();
}
