/*
 * Validates the entry typed into Mbdemo's editText when its view is clicked. An empty entry only
 * sets an inline error. Otherwise the text is compared with counterText, and a success or error
 * SweetAlertDialog is shown whose confirm button gets a PinResultClickListener of kind 0 or 1 with
 * a back reference to this listener.
 */
package app.ui.listeners;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.activity.Mbdemo;

/**
 * Checks the typed entry against the shown number and reports the result.
 */
public final class PinSubmitListener implements View.OnClickListener {

    public final Mbdemo activity;

    public PinSubmitListener(Mbdemo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Mbdemo activity = this.activity;

        String pin2 = activity.editText.getText().toString();

        if (pin2.equals("")) {
            activity.editText.setError("Type here!");
        } else if (activity.editText.getText().toString().equals(
                activity.counterText.getText().toString())) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(activity.self, SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setTitleText("Wow");
            alertDialog.setContentText("Correct Entry");
            alertDialog.setConfirmText("Next");
            alertDialog.setConfirmClickListener(new PinResultClickListener(this, 0));
            alertDialog.show();
        } else {
            SweetAlertDialog alertDialog = new SweetAlertDialog(activity.self, SweetAlertDialog.ERROR_TYPE);
            alertDialog.setTitleText("Opps!");
            alertDialog.setContentText("Your Entry is incorrect");
            alertDialog.setConfirmText("Try again");
            alertDialog.setConfirmClickListener(new PinResultClickListener(this, 1));
            alertDialog.show();
        }
    }
}
