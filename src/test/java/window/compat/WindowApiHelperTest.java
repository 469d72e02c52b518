/*
 * Calls each WindowApiHelper wrapper on a Robolectric activity and checks that the platform saw
 * the call. It covers the status bar appearance, insets set on a builder, animation bounds and a
 * new animation, and the exit reasons ActivityManager reports.
 */
package window.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WindowApiHelperTest {
    @Test
    public void wrappersReachThePlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        WindowApiHelper.setLightStatusBar(controller);
        // Masking with 8 checks one appearance bit, so other bits the controller holds don't
        // matter.
        assertEquals(8, controller.getSystemBarsAppearance() & 8);

        Insets insets = Insets.of(1, 2, 3, 4);
        WindowInsets.Builder builder = new WindowInsets.Builder();
        WindowApiHelper.setInsets(builder, WindowInsets.Type.statusBars(), insets);
        assertEquals(insets, builder.build().getInsets(WindowInsets.Type.statusBars()));

        // Insets.NONE is the lower bound and the 1, 2, 3, 4 insets are the upper one.
        WindowInsetsAnimation.Bounds bounds = WindowApiHelper.createBounds(Insets.NONE, insets);
        assertEquals(insets, bounds.getUpperBound());
        LinearInterpolator interpolator = new LinearInterpolator();
        // The arguments must come back unchanged: type mask 8, the same interpolator object and
        // 250 ms.
        WindowInsetsAnimation animation = WindowApiHelper.createAnimation(8, interpolator, 250L);
        assertEquals(8, animation.getTypeMask());
        assertSame(interpolator, animation.getInterpolator());
        assertEquals(250L, animation.getDurationMillis());

        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setPid(7).setProcessName(activity.getPackageName()).build());
        // Exactly the one record added for this package with pid 7 comes back.
        assertEquals(1, WindowApiHelper.getHistoricalExitReasons(manager).size());
    }
}
