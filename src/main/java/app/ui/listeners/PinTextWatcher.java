/*
 * Watches an Mbdemo text field and starts Mbsell whenever a change leaves inputField holding
 * exactly 12345; the other two callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.dalvevex.mbapp.activity.Mbdemo;
import com.dalvevex.mbapp.activity.Mbsell;

/**
 * Opens {@link Mbsell} once the input field holds the expected code.
 */
public final class PinTextWatcher implements TextWatcher {

    public final Mbdemo activity;

    public PinTextWatcher(Mbdemo activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Mbdemo activity = this.activity;
        String[] strArray = new String[]{"12345"};
        // The check reads inputField's current text rather than the changed sequence s.
        String entered = activity.inputField.getText().toString();
        if (entered.equals(strArray[0])) {
            Context context = activity;
            Intent intent = new Intent(context, Mbsell.class);
            // Each change that leaves the text equal to the code starts another Mbsell, so typing
            // it again opens a new one.
            activity.startActivity(intent);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
