// Stand-in for AppLovin MAX's interstitial (com.applovin.mediation.ads.MaxInterstitialAd), which no registry
// here serves: a blank placeholder ad that loads on the main looper after loadAd() and shows as a dialog.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Fakes an interstitial: loadAd posts run to the main looper to mark it ready, and showAd opens a
 * full-screen dialog whose close button reports onAdHidden.
 */
public class MaxInterstitialAd implements MaxAd, Runnable, View.OnClickListener, DialogInterface.OnDismissListener {
    private final Activity activity;
    private MaxAdListener listener;
    private boolean loading;
    private boolean ready;
    private Dialog dialog;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!loading && !ready) {
            loading = true;
            // Nothing is fetched, and this stub never calls onAdLoadFailed, which AppLovin's
            // loader can.
            new Handler(Looper.getMainLooper()).post(this);
        }
    }

    /** The placeholder ad has loaded. */
    @Override
    public void run() {
        loading = false;
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        Button close = new Button(activity);
        close.setText("Close ad");
        close.setOnClickListener(this);
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(close);
        dialog.setOnDismissListener(this);
        dialog.show();
        if (listener != null) {
            listener.onAdDisplayed(this);
        }
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dismissed) {
        if (listener != null) {
            listener.onAdHidden(this);
        }
    }
}
