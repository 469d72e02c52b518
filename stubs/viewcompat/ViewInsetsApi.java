// Stand-in for androidx.core's call of a view's own insets handling (ViewCompat.Api20Impl.onApplyWindowInsets).
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class ViewInsetsApi {
    public static WindowInsets applyToView(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
