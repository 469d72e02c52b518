/*
 * Runs one deferred step chosen by kind. Kinds 3 and 4 call Mbdemo.showAdThen and
 * Mbsell.showAdThenRun with the stored follow-up, and every other kind fetches the messaging token
 * into a completion source. Mbsell posts kind 4 through a Handler one second after each failed
 * readiness check.
 */
package app.ui.listeners;

import com.dalvevex.mbapp.activity.Mbdemo;
import com.dalvevex.mbapp.activity.Mbsell;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Kinds 3 and 4 retry showing the interstitial on Mbdemo and Mbsell; kind 23 fetches the messaging token.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DeferredRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((Mbdemo) target).showAdThen((Runnable) argument);
                break;
            case 4:
                ((Mbsell) target).showAdThenRun((Runnable) argument);
                break;
            default: {
                // Every kind other than 3 or 4 lands here, so target must be a FirebaseMessaging
                // and argument a TaskCompletionSource. blockingGetToken holds this thread until
                // the token arrives, and an IOException fails the task instead of escaping.
                TaskCompletionSource<String> source = (TaskCompletionSource<String>) argument;
                try {
                    source.setResult(((FirebaseMessaging) target).blockingGetToken());
                } catch (IOException e) {
                    source.setException(e);
                }
                break;
            }
        }
    }
}
