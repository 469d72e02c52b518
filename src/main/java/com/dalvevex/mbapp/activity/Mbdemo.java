/*
 * Screen with a PIN input and a random number, where an action can be held back until an
 * interstitial ad has shown, and a native ad is loaded for a container. showAdThen either shows a
 * ready interstitial and leaves the action in afterAd for onAdHidden, or reloads and schedules a
 * DeferredRunnable one second later. After five retries it gives up and runs the action at once.
 * retryCount, loadingDialog and afterAd are shared across these calls and callbacks, and each
 * close or failure starts a new load.
 */
package com.dalvevex.mbapp.activity;

import callbacks.ActivityCallback;

import app.ui.listeners.DeferredRunnable;

import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.PinSubmitListener;
import app.ui.listeners.PinTextWatcher;

import androidx.core.view.ViewCompat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.dalvevex.mbapp.R;

import java.util.Random;

public class Mbdemo  extends AppCompatActivity implements MaxAdListener {
    public EditText inputField,editText;
    public TextView counterText;
    public MaxInterstitialAd interstitialAd;
    public MaxAd ad;
    public final Mbdemo self = Mbdemo.this;
    public int retryCount = 0;
    public Runnable afterAd;

    public ProgressDialog loadingDialog,waitDialog;
    public final void showRandomNumber() {
        Random random = new Random();
        // nextInt(99) yields 0 to 98, so 99 itself never appears.
        int randomNumber = random.nextInt(99);
        counterText.setText(String.valueOf(randomNumber));
    }

    public final void showAdThen(Runnable runAfterAd) {
        // The loading dialog is created only when retryCount is 0; calls with retryCount above 0
        // reuse and later dismiss that same dialog.
        if (retryCount == 0) {
            loadingDialog = new ProgressDialog(Mbdemo.this);
            loadingDialog.setMessage("Please wait...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        // When the ad shows, runAfterAd runs once it closes (onAdHidden); the counter is reset for the
        // next call.
        if (interstitialAd.isReady()) {
            loadingDialog.dismiss();
            retryCount = 0;
            afterAd = runAfterAd;
            interstitialAd.showAd();
        } else if (retryCount < 5) {
            retryCount++;
            interstitialAd.loadAd();
            new Handler().postDelayed(new DeferredRunnable(this,3,runAfterAd),1000L);
        } else {
            loadingDialog.dismiss();
            retryCount = 0;
            Toast.makeText(this, "Ad not ready, continuing...", Toast.LENGTH_SHORT).show();
            // The action runs without an ad, right after the toast; retryCount is already 0, so a
            // later call starts a fresh cycle of five tries.
            runAfterAd.run();
        }
    }

    @Override
    public final void onBackPressed() {
        // showAd and the back navigation happen in the same call, so leaving does not wait for the
        // ad.
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mbdemo);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(6));
        this.inputField = (EditText)this.findViewById(R.id.input1);
        this.counterText = (TextView)this.findViewById(R.id.counterText);
        this.editText = (EditText)this.findViewById(R.id.editText);
        Button onClick = (Button)this.findViewById(R.id.submit);
        this.inputField.addTextChangedListener(new PinTextWatcher(Mbdemo.this));
        this.showRandomNumber();
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", Mbdemo.this);
        // The listener is set before the first loadAd, so its reload-on-failure callbacks already
        // apply to that load.
        this.interstitialAd.setListener(Mbdemo.this);
        this.interstitialAd.loadAd();
        this.counterText = (TextView)this.findViewById(R.id.counterText);
        this.editText = (EditText)this.findViewById(R.id.editText);
        ((Button)this.findViewById(R.id.submit)).setOnClickListener(new PinSubmitListener(Mbdemo.this));
        FrameLayout nativeAdContainer = (FrameLayout)this.findViewById(R.id.nativeAdContainer);
        // The native ad unit comes from the applovin_native string resource, and the listener is
        // given both the loader and the container.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(this.getString(R.string.applovin_native), Mbdemo.this);
        nativeAdLoader.setNativeAdListener((new NativeAdLoadListener(this, nativeAdLoader, nativeAdContainer,0)));
        nativeAdLoader.loadAd();
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    /**
     * Reloads after each close or failure so an ad is ready for the next request; a close also runs
     * the action that showAdThen left for after the ad.
     */
    @Override
    public final void onAdHidden(final MaxAd ad) {
        this.interstitialAd.loadAd();
        if (afterAd != null) {
            // afterAd is cleared before the action runs, so an action that calls showAdThen again
            // can store a new action without it being wiped or the old one running twice.
            Runnable run = afterAd;
            afterAd = null;
            run.run();
        }
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // afterAd is left set here, so an action stored by showAdThen runs only when a later ad is
        // hidden.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Reloads at once, with no delay, each time a load fails.
        this.interstitialAd.loadAd();
    }
}
