package window.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

/**
 * Thin wrappers around newer platform window and insets APIs, so callers can reach them from one
 * place.
 */
public abstract class WindowApiHelper {
    public static void setLightStatusBar(final WindowInsetsController windowInsetsController) {
        // 8 is the light status bar appearance flag; passing it as both value and mask turns it on
        // and leaves other appearance bits as they are.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void setInsets(final WindowInsets.Builder builder, final int n, final Insets insets) {
        builder.setInsets(n, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(final Insets insets, final Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(final int n, final Interpolator interpolator, final long n2) {
        return new WindowInsetsAnimation(n, interpolator, n2);
    }

    public static List getHistoricalExitReasons(final ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for every stored exit reason of the calling app's
        // own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }
}
