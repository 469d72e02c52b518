// Stand-in for androidx.core's insets builder for API 30 and later (WindowInsetsCompat.BuilderImpl30).
package viewcompat;

public class InsetsBuilder30 extends InsetsBuilder29 {
    public InsetsBuilder30(CompatInsets insets) {
        super(insets);
    }
}
