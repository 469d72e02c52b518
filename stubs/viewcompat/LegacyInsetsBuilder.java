// Stand-in for androidx.core's insets builder below API 29 (WindowInsetsCompat.BuilderImpl20).
package viewcompat;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class LegacyInsetsBuilder extends InsetsBuilderBase {
    private WindowInsets insets;

    public LegacyInsetsBuilder(CompatInsets insets) {
        this.insets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(Insets values) {
        // Unlike androidx.core, does not skip this when the insets are null.
        insets = insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
    }

    @Override
    public CompatInsets build() {
        return new CompatInsets(insets);
    }
}
