/*
 * Handles the confirm button of the answer dialogs on the Mbsell screen, with the action set at
 * construction picking the path: 0 for a correct answer, any other value for a wrong one. Both
 * paths dismiss the dialog first. On a correct answer it either opens a point popup or shows an ad
 * and then runs MbsellResetRunnable action 0. On a wrong answer it shows an ad and then runs
 * action 1, which skips the submit.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Mbsell;

public final class ConfirmDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final SubmitClickListener listener;
    /**
     * 0 comes from the correct-answer dialog; every other value takes the default branch.
     */
    public final int action;

    public ConfirmDialogListener(SubmitClickListener submitClickListener, int action) {
        this.action=action;
        this.listener = submitClickListener;
    }

    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        SubmitClickListener submitClickListener=this.listener;
        switch (action){
            case 0:
            {
                sweetAlertDialog.dismissWithAnimation();
                Mbsell activity = submitClickListener.activity;
                // When both counts match, show the popup instead of the ad.
                if (activity.currentCount == activity.targetCount) {
                    Activity activity2 = activity.activity;
                    Dialog dialog = new Dialog(activity2);
                    dialog.setCancelable(false);
                    View inflate = activity2.getLayoutInflater().inflate(R.layout.point_adding_popup, null);
                    dialog.setContentView(inflate);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button button = (Button) inflate.findViewById(R.id.btn_ok);
                    ((TextView) inflate.findViewById(R.id.tele_link)).setOnClickListener(new MbsellActionClickListener(activity, 0));
                    // The dialog is not cancelable, so back presses and outside taps do not close
                    // it.
                    button.setOnClickListener(new DialogDismissListener(activity, dialog, 1));
                    break;
                } else {
                    // After the ad, action 0 submits the task when online and sets up the next
                    // number.
                    activity.showAdThenRun(new MbsellResetRunnable(submitClickListener,0));
                    break;
                }

            }
            default:
            {
                sweetAlertDialog.dismissWithAnimation();
                Runnable resetAfterAd= new MbsellResetRunnable(submitClickListener,1);
                submitClickListener.activity.showAdThenRun(resetAfterAd);
            }
        }
    }
}
