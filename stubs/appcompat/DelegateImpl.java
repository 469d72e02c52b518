// Stand-in for the appcompat delegate state its sub-decor insets listener uses (AppCompatDelegateImpl's non-public fields).
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class DelegateImpl {
    public final Context context;
    public final ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect tempRect;
    public Rect tempRect2;
    public boolean overlayActionMode;

    public DelegateImpl(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
