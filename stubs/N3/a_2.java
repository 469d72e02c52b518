// Stand-in for OneSignal's no-op continuation (N3.a_2), which no registry here serves.
package N3;

import android.util.Log;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class a_2 implements Continuation<Boolean> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Log.d("OneSignal", "requestPermission: " + result);
    }
}
