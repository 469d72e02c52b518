/*
 * One class serves two listener roles, and kind is stored but never read, so the interface it is
 * registered under decides what happens. As an insets listener it pads the view by the system bars
 * and returns the insets unconsumed. As a token-task listener it stores a successful result in
 * DeviceFacts.token and only logs a failure, so the previous token stays.
 */
package callbacks;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import device.DeviceFacts;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kinds 1-4 and 6 pad a screen's root view by the system bars; kind 5 receives the messaging token.
 */
public final class ActivityCallback implements OnApplyWindowInsetsListener, OnCompleteListener<String> {
    public final int kind;

    public ActivityCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        DeviceFacts.token = task.getResult();
    }
}
