// Stand-in for the coordinator layout's child params with the behavior as a field (CoordinatorLayout.LayoutParams' private mBehavior).
package coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;

public class ChildLayoutParams extends LayoutParams {
    public Behavior behavior;

    public ChildLayoutParams(LayoutParams source) {
        super(source);
        setBehavior(source.getBehavior());
    }

    @Override
    public void setBehavior(Behavior behavior) {
        super.setBehavior(behavior);
        this.behavior = behavior;
    }
}
