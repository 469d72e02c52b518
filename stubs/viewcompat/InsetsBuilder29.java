// Stand-in for androidx.core's insets builder for API 29 (WindowInsetsCompat.BuilderImpl29).
package viewcompat;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class InsetsBuilder29 extends InsetsBuilderBase {
    private final WindowInsets.Builder builder;

    public InsetsBuilder29(CompatInsets insets) {
        // androidx.core starts an empty builder for null insets; this stub does not check.
        this.builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(Insets values) {
        builder.setSystemWindowInsets(values.toPlatformInsets());
    }

    @Override
    public CompatInsets build() {
        return new CompatInsets(builder.build());
    }
}
