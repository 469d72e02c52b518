// Stand-in for the SpinKit loading indicator, which no registry here serves: a plain progress view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
