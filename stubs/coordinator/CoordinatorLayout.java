// Stand-in for CoordinatorLayout's own last-insets and status-bar-drawing state, which the real androidx class keeps private.
package coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import viewcompat.CompatInsets;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    // Last insets applied.
    public CompatInsets n;
    // Whether the status bar background is drawn.
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ChildLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected ChildLayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(super.generateLayoutParams(params));
    }

    @Override
    protected ChildLayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(super.generateDefaultLayoutParams());
    }

    /**
     * Accepts only ChildLayoutParams; the androidx class accepts any of its LayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ChildLayoutParams;
    }
}
