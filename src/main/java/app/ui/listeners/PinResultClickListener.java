/*
 * Runs when the confirm button of a result dialog is pressed. Both branches dismiss the dialog,
 * clear the Mbdemo entry field, show a new number and pass a ClearPinRunnable to showAdThen. Kind
 * 0, used for a correct entry, also shows and dismisses a wait dialog and a toast first and gives
 * the runnable kind 1; other kinds give it kind 0.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dalvevex.mbapp.R;
import com.dalvevex.mbapp.activity.Mbdemo;

/**
 * Confirm handler of the result dialog shown by {@link PinSubmitListener}.
 */
public final class PinResultClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final int kind;
    public final PinSubmitListener parent;

    public PinResultClickListener(PinSubmitListener parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (kind) {
            case 0: { // correct entry
                PinSubmitListener parent = this.parent;
                sDialog.dismissWithAnimation();

                Mbdemo activity = parent.activity;
                activity.editText.setText("");
                activity.showRandomNumber();

                // The ProgressDialog is stored in the activity's waitDialog field, so the activity
                // holds the same instance.
                ProgressDialog progressDialog = new ProgressDialog(activity.self);
                activity.waitDialog = progressDialog;
                activity.waitDialog.setCancelable(false);
                activity.waitDialog.show();
                // setContentView after show replaces the default progress layout with
                // custom_loader, and the null background drops the default frame.
                activity.waitDialog.setContentView(R.layout.custom_loader);
                activity.waitDialog.getWindow().setBackgroundDrawable(null);

                Toast.makeText(activity.getApplicationContext(),
                        "कृपया प्रतीक्षा करें..", Toast.LENGTH_SHORT).show();
                activity.waitDialog.dismiss();

                // The runnable clears the field and draws a new number once more; both of its
                // kinds do the same.
                activity.showAdThen(new ClearPinRunnable(parent, 1));
                break;
            }
            default: { // wrong entry
                PinSubmitListener parent = this.parent;
                sDialog.dismissWithAnimation();

                Mbdemo activity = parent.activity;
                activity.editText.setText("");
                activity.showRandomNumber();

                activity.showAdThen(new ClearPinRunnable(parent, 0));
                break;
            }
        }
    }
}
