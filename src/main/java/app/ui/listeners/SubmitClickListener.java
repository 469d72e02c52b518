/*
 * Checks the answer typed on the Mbsell screen against the random number shown when the submit
 * view is clicked. An empty answer only gets an inline error. A correct answer is submitted at
 * once when the task count equals the limit, and otherwise opens a success dialog whose confirm
 * runs ConfirmDialogListener action 0. A wrong answer opens an error dialog that uses action 1.
 */
package app.ui.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.Mbsell;

public final class SubmitClickListener implements View.OnClickListener {
    public final Mbsell activity;

    public SubmitClickListener(Mbsell activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Mbsell activity = this.activity;
        if (activity.answerInput.getText().toString().equals("")) {
            activity.answerInput.setError("Type here!");
            return;
        }
        Mbsell activity2 = this.activity;
        // Exact string comparison, so "07" does not match "7" and surrounding spaces count.
        if (activity2.answerInput.getText().toString().equals(activity2.randomNumberText.getText().toString())) {
            Mbsell activity3 = this.activity;
            // Counts are compared as strings: "10" against "10" submits at once, with no dialog or
            // ad.
            if (activity3.helper.getTaskCount().equals(activity3.helper.getTaskLimit())) {
                this.activity.submitTask();
                return;
            }
            ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(this,0);
            new SweetAlertDialog(this.activity.activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Wow").setContentText("Right MB Entry").setConfirmText("Add MB").setConfirmClickListener(confirmDialogListener).show();
            return;
        }
        ConfirmDialogListener confirmDialogListener2 = new ConfirmDialogListener(this,1);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.activity.activity, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Opps!").setContentText("Your MB is incorrect").setConfirmText("Try again").setConfirmClickListener(confirmDialogListener2).show();
    }

}
