// Stand-in for androidx.core's insets listener as the library fragments name it (OnApplyWindowInsetsListener).
package viewcompat;

import android.view.View;

public interface InsetsListener {
    CompatInsets onApplyWindowInsets(View view, CompatInsets insets);
}
