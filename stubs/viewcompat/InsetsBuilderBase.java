// Stand-in for androidx.core's insets builder base (WindowInsetsCompat.BuilderImpl).
package viewcompat;

import androidx.core.graphics.Insets;

public abstract class InsetsBuilderBase {
    public abstract void setSystemWindowInsets(Insets values);

    public abstract CompatInsets build();
}
