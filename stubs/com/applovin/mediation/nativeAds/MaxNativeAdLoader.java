// Stand-in for AppLovin MAX's native ad loader, which no registry here serves: delivers a blank placeholder
// ad view to its listener on the main looper, and forgets an ad on destroy.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;
import java.util.List;

public class MaxNativeAdLoader implements Runnable {
    private final Context context;
    private MaxNativeAdListener listener;
    public final List<MaxAd> loaded = new ArrayList<>();

    /**
     * Ignores the ad unit id and never fails, unlike MAX.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        MaxAd ad = new MaxAd() {
        };
        loaded.add(ad);
        listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
    }

    public void destroy(MaxAd ad) {
        loaded.remove(ad);
    }
}
