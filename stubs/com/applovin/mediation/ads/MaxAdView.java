// Stand-in for AppLovin MAX's banner view, which no registry here serves: a blank banner whose loadAd reports
// nothing.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Does nothing here, unlike MAX, which requests and shows a banner.
     */
    public void loadAd() {
    }
}
