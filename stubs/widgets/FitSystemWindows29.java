// Stand-in for appcompat's fit-system-windows computation on API 29 and later (ViewUtils.Api29Impl).
package widgets;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class FitSystemWindows29 {
    // Leaves in insets what the view does not consume and puts its own share in localInsets.
    public static void compute(View view, Rect insets, Rect localInsets) {
        WindowInsets given = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build();
        WindowInsets left = view.computeSystemWindowInsets(given, localInsets);
        insets.set(left.getSystemWindowInsetLeft(), left.getSystemWindowInsetTop(), left.getSystemWindowInsetRight(),
                left.getSystemWindowInsetBottom());
    }
}
