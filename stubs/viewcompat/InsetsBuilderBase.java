// Stand-in for androidx.core's insets builder base (WindowInsetsCompat.BuilderImpl).
package viewcompat;

import graphics.InsetValues;

public abstract class InsetsBuilderBase {
    public abstract void setSystemWindowInsets(InsetValues values);

    public abstract CompatInsets build();
}
