/*
 * Handles a dialog button click for one of two activities chosen by action. Action 0 casts the
 * activity to Main, stores doneornotdone as done in the dialogdata preferences, opens the
 * gallery_link string as a VIEW intent and cancels the dialog. Any other action casts it to
 * Mbsell, and only when its interstitial is ready does it show the ad, cancel the dialog and start
 * loading the next one.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Main;
import com.dalvevex.mbapp.activity.Mbsell;

/**
 * Button handler for a dialog shown by {@link Main} or {@link Mbsell}.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(AppCompatActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // remember the choice, open the link and close the dialog
                Main main = (Main) this.activity;
                SharedPreferences prefs = main.getSharedPreferences("dialogdata", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("doneornotdone", "done");
                // commit writes synchronously, so the stored choice is persisted before the link
                // is opened.
                editor.commit();

                Context context = main;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.gallery_link)));
                context.startActivity(intent);

                this.dialog.cancel();
                break;
            }
            default: { // show interstitial, dismiss and preload the next one
                Mbsell mbsell = (Mbsell) this.activity;
                MaxInterstitialAd ad = mbsell.interstitialAd;
                // When the ad is not ready, the click does nothing and the dialog stays open.
                if (ad.isReady()) {
                    mbsell.interstitialAd.showAd();
                    this.dialog.cancel();
                    mbsell.interstitialAd.loadAd();
                }
                break;
            }
        }
    }
}
