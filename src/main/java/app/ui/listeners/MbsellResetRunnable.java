/*
 * Runs after an ad on the Mbsell screen to set up the next round. Action 0, used after a correct
 * answer, first submits the task when the network is available, and every other action skips that.
 * Both then show a new random number and clear the answer field, including any pending
 * input-method composition.
 */
package app.ui.listeners;

import device.DeviceFacts;
import com.dalvevex.mbapp.activity.Mbsell;

public final class MbsellResetRunnable implements Runnable {
    public final SubmitClickListener listener;
    public final int action;
    public MbsellResetRunnable(SubmitClickListener submitClickListener,int action) {
        this.action=action;
        this.listener = submitClickListener;
    }

    public final void run() {
        SubmitClickListener submitClickListener= this.listener;
        switch (action){
            case 0:
            {
                Mbsell activity = submitClickListener.activity;
                // When offline the submit is skipped, but the next number still appears.
                if (DeviceFacts.isNetworkAvailable(activity.activity)) {
                    activity.submitTask();
                }
                activity.showRandomNumber();
                activity.answerInput.setText("");
                activity.answerInput.clearComposingText();
                break;
            }
            default:
            {
                submitClickListener.getClass();
                Mbsell activity = submitClickListener.activity;
                activity.showRandomNumber();
                activity.answerInput.setText("");
                activity.answerInput.clearComposingText();
            }
        }

    }
}
