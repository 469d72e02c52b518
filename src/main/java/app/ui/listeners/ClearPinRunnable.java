/*
 * Clears the entry field of the parent listener's Mbdemo and asks that activity to show a new
 * number. Kind 0 and every other kind run exactly the same steps.
 */
package app.ui.listeners;

import com.dalvevex.mbapp.activity.Mbdemo;

/**
 * Clears the entry field and shows a new number.
 */
public final class ClearPinRunnable implements Runnable {

    public final int kind;
    public final PinSubmitListener parent;

    public ClearPinRunnable(PinSubmitListener parent, int kind) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Mbdemo activity = parent.activity;
                // The field is cleared before showRandomNumber, so the new number appears with an
                // empty entry.
                activity.editText.setText("");
                activity.showRandomNumber();
                break;
            }
            default: {
                Mbdemo activity = parent.activity;
                activity.editText.setText("");
                activity.showRandomNumber();
                break;
            }
        }
    }
}
