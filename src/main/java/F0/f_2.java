package F0;

import com.dalvevex.mbapp.activity.Mbdemo;
import com.dalvevex.mbapp.activity.Mbsell;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

/**
 * Kinds 3 and 4 retry showing the interstitial on Mbdemo and Mbsell; kind 23 fetches the messaging token.
 */
public final class f_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public f_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((Mbdemo) a).showAdThen((Runnable) b);
                break;
            case 4:
                ((Mbsell) a).showAdThenRun((Runnable) b);
                break;
            default: {
                TaskCompletionSource<String> source = (TaskCompletionSource<String>) b;
                try {
                    source.setResult(((FirebaseMessaging) a).blockingGetToken());
                } catch (IOException e) {
                    source.setException(e);
                }
                break;
            }
        }
    }
}
