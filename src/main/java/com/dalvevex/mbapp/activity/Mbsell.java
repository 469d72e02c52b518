/*
 * Runs the number-entry task screen. onCreate builds the views, shows a blocking startup dialog
 * and a random number, wires the submit and leaderboard buttons, and starts loading an
 * interstitial and a native ad. showAdThenRun puts a follow-up behind the interstitial: it retries
 * through DeferredRunnable and hands the follow-up to onAdHidden through afterAd. submitTask posts
 * the user and device to the API, and TaskResponseHandler writes the reply back into titleText,
 * subtitleText and targetCount. The fields are public because listener classes in other packages
 * read and change them.
 */
package com.dalvevex.mbapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import api.ApiConfig;
import api.RequestContext;

import app.ui.listeners.LoadCountDownTimer;
import app.ui.listeners.MbsellActionClickListener;
import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.SubmitClickListener;
import app.ui.listeners.DeferredRunnable;
import app.ui.listeners.TaskResponseHandler;

import callbacks.ActivityCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.dalvevex.mbapp.R;
import device.DeviceFacts;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import database.DbHelper;

import prefs.UserPrefs;
import setup.WindowSetup;

import java.util.Random;

/**
 * The task screen: each number typed right is submitted as a task that adds points.
 */
public class Mbsell extends AppCompatActivity implements MaxAdListener {
    /**
     * self and activity both alias this, for listeners that need the screen as a Context or an
     * Activity.
     */
    public final Mbsell self = Mbsell.this;
    public final Activity activity = Mbsell.this;
    public DbHelper helper;
    public EditText answerInput;
    public TextView randomNumberText, countdownText, titleText, subtitleText;
    public ProgressDialog startupDialog, loadingDialog;
    public int currentCount, targetCount;
    public MaxInterstitialAd interstitialAd;
    public MaxAd currentAd;
    /**
     * Counts readiness checks in the current showAdThenRun chain. Zero means a fresh chain, and
     * both exits of the chain reset it so that the next call opens a new dialog.
     */
    public int retryCount = 0;
    /**
     * Follow-up waiting for the shown interstitial to close. It is set only just before showAd and
     * is consumed by onAdHidden.
     */
    public Runnable afterAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_mbsell);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new ActivityCallback(6));
        WindowSetup.setUp(self);
        this.helper = new DbHelper(self);
        this.answerInput = findViewById(R.id.answerInput);
        this.randomNumberText = findViewById(R.id.randomNumberText);
        this.countdownText = findViewById(R.id.countdownText);
        this.titleText = findViewById(R.id.titleText);
        this.subtitleText = findViewById(R.id.subtitleText);
        this.startupDialog = new ProgressDialog(self);
        this.startupDialog.setMessage("Loading...");
        this.startupDialog.setCancelable(false);
        this.startupDialog.show();
        new LoadCountDownTimer(this, 1).start();
        new LoadCountDownTimer(this).start();
        showRandomNumber();
        findViewById(R.id.submitButton).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.leaderboardButton).setOnClickListener(new MbsellActionClickListener(this, 1));
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", self);
        this.interstitialAd.setListener(this);
        this.interstitialAd.loadAd();
        FrameLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_native), self);
        nativeAdLoader.setNativeAdListener(new NativeAdLoadListener(this, nativeAdLoader, nativeAdContainer, 1));
        nativeAdLoader.loadAd();
    }

    public final void showRandomNumber() {
        // nextInt(99) yields 0 to 98 inclusive.
        randomNumberText.setText(String.valueOf(new Random().nextInt(99)));
    }

    /**
     * Shows the interstitial and runs afterAdRun once it closes; like Mbdemo.showAdThen it retries five
     * times a second apart, then runs afterAdRun without an ad.
     */
    public final void showAdThenRun(Runnable afterAdRun) {
        // Only the first call of a chain creates the dialog; the delayed retries reuse it, so one
        // dismiss clears it.
        if (retryCount == 0) {
            loadingDialog = new ProgressDialog(self);
            loadingDialog.setMessage("Please wait...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        if (interstitialAd.isReady()) {
            loadingDialog.dismiss();
            retryCount = 0;
            afterAd = afterAdRun;
            interstitialAd.showAd();
        } else if (retryCount < 5) {
            retryCount++;
            interstitialAd.loadAd();
            // The retry re-enters this method with retryCount already raised. Trace: the checks at
            // 0, 1, 2, 3 and 4 seconds raise it to 5, and the sixth check, about five seconds in,
            // runs afterAdRun without an ad.
            new Handler().postDelayed(new DeferredRunnable(this, 4, afterAdRun), 1000L);
        } else {
            loadingDialog.dismiss();
            retryCount = 0;
            Toast.makeText(this, "Ad not ready, continuing...", Toast.LENGTH_SHORT).show();
            afterAdRun.run();
        }
    }

    public final void submitTask() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Gson turns RequestContext into an object holding package_name, and the properties added
        // below join it.
        JsonObject payload = (JsonObject) new Gson().toJsonTree(new RequestContext(self));
        payload.addProperty("method_name", "submit_task");
        payload.addProperty("user_id", UserPrefs.getUserId(self));
        payload.addProperty("device_id", DeviceFacts.getDeviceId(self));
        // Base64.DEFAULT wraps long lines and ends with a newline, so the form field data carries
        // that exact text.
        params.put("data", new String(Base64.encode(payload.toString().getBytes(), Base64.DEFAULT)));
        client.post(ApiConfig.url(), params, new TaskResponseHandler(this));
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

    @Override
    public final void onAdHidden(final MaxAd ad) {
        // Loading the next ad at once lets the following showAdThenRun find it ready.
        this.interstitialAd.loadAd();
        if (afterAd != null) {
            // afterAd is cleared before the run, so a follow-up that starts a new chain and sets
            // afterAd again keeps its new value.
            Runnable run = afterAd;
            afterAd = null;
            run.run();
        }
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        this.interstitialAd.loadAd();
    }
}
