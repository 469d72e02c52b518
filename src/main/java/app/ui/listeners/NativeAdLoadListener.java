/*
 * Receives each native ad loaded for Mbdemo (kind 0) or Mbsell (any other kind) and swaps it in.
 * Each branch destroys, through the loader, the ad the activity was holding and stores the new ad
 * in the activity's field. It then replaces the container's views with the new ad view, so the
 * container shows one ad at a time.
 */
package app.ui.listeners;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.dalvevex.mbapp.activity.Mbdemo;
import com.dalvevex.mbapp.activity.Mbsell;

/**
 * Replaces the previous native ad of {@link Mbdemo} or {@link Mbsell} with
 * the newly loaded one and shows it in the container.
 */
public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final int kind;
    public final AppCompatActivity activity;
    public final MaxNativeAdLoader loader;
    public final FrameLayout container;

    public NativeAdLoadListener(AppCompatActivity activity,
                                MaxNativeAdLoader loader,
                                FrameLayout container,
                                int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.loader = loader;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        switch (kind) {
            case 0: {
                super.onNativeAdLoaded(nativeAdView, ad);
                Mbdemo act = (Mbdemo) activity;
                MaxAd old = act.ad;
                // Destroying happens before the field is overwritten, since afterwards the old ad
                // can no longer be reached.
                loader.destroy(old);
                act.ad = ad;
                // Removing existing views first keeps earlier ad views from stacking in the
                // container.
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            }
            default: {
                super.onNativeAdLoaded(nativeAdView, ad);
                Mbsell act = (Mbsell) activity;
                MaxAd old = act.currentAd;
                loader.destroy(old);
                act.currentAd = ad;
                container.removeAllViews();
                container.addView(nativeAdView);
                break;
            }
        }
    }
}
