// Stand-in for androidx.core's root window insets lookup (ViewCompat.getRootWindowInsets).
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsets {
    public static CompatInsets of(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // No root insets or view bounds are kept, unlike androidx.
        return insets == null ? null : new CompatInsets(insets);
    }
}
