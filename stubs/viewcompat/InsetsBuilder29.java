// Stand-in for androidx.core's insets builder for API 29 (WindowInsetsCompat.BuilderImpl29).
package viewcompat;

import android.graphics.Insets;
import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsBuilder29 extends InsetsBuilderBase {
    private final WindowInsets.Builder builder;

    public InsetsBuilder29(CompatInsets insets) {
        this.builder = new WindowInsets.Builder(insets.toWindowInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues values) {
        builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
    }

    @Override
    public CompatInsets build() {
        return new CompatInsets(builder.build());
    }
}
