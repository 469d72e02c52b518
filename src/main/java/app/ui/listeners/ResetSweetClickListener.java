/*
 * Confirm handler that closes its dialog, submits the task when online, shows a new random number,
 * clears the answer field and starts loading the next interstitial ad. It does the same as
 * MbsellResetRunnable action 0, plus the ad load.
 */
package app.ui.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;

import device.DeviceFacts;
import com.dalvevex.mbapp.activity.Mbsell;

public final class ResetSweetClickListener implements SweetAlertDialog.OnSweetClickListener {
    public final Mbsell activity;

    public ResetSweetClickListener(Mbsell activity) {
        this.activity = activity;
    }

    public final void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        Mbsell activity = this.activity;
        if (DeviceFacts.isNetworkAvailable(activity.activity)) {
            activity.submitTask();
        }
        activity.showRandomNumber();
        activity.answerInput.setText("");
        activity.answerInput.clearComposingText();
        activity.interstitialAd.loadAd();
    }
}
