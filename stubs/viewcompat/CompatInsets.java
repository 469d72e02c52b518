// Stand-in for androidx.core's window insets wrapper as the library fragments name it (WindowInsetsCompat internals).
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public class CompatInsets {
    public final InsetsImpl impl;

    public CompatInsets(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /**
     * Ignores the view, unlike androidx.core, which takes root insets and bounds from an attached
     * view.
     */
    public static CompatInsets wrap(View view, WindowInsets insets) {
        return new CompatInsets(insets);
    }

    public int getLeft() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompatInsets && Objects.equals(impl.insets, ((CompatInsets) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}
