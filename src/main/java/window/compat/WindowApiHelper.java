/*
 * Static wrappers around newer android.view and ActivityManager APIs, each passing its arguments
 * unchanged to one framework call. They refer to these classes directly, so callers must run on an
 * API level that provides them.
 */
package window.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowApiHelper {
    public static void setLightStatusBar(final WindowInsetsController windowInsetsController) {
        // Passing the light status bar flag as both value and mask turns it on and leaves other
        // appearance bits as they are.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * typeMask is a WindowInsets.Type bit mask, and the builder stores the insets for those types.
     */
    public static void setInsets(final WindowInsets.Builder builder, final int typeMask, final Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static WindowInsetsAnimation.Bounds createBounds(final Insets lowerBound, final Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * durationMillis is the animation length in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(final int typeMask, final Interpolator interpolator, final long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getHistoricalExitReasons(final ActivityManager activityManager) {
        // A null package means the caller's own package, and pid 0 with max 0 return every kept
        // record with no filter or cap.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void noOp() {
    }
}
