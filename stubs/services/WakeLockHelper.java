// Stand-in for Firebase Messaging's wakeful-intent helper (WakeLockHolder), which no registry here serves.
package services;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class WakeLockHelper {
    static final String EXTRA_WAKEFUL = "services.WakeLockHelper.wakeful";
    static PowerManager.WakeLock wakeLock;

    /** Holds the wake lock (at most a minute) until completeIntent is called for this intent. */
    public static synchronized void startWakeful(Context context, Intent intent) {
        if (wakeLock == null) {
            wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "services:wakeful");
        }
        intent.putExtra(EXTRA_WAKEFUL, true);
        wakeLock.acquire(60000);
    }

    public static synchronized void completeIntent(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.removeExtra(EXTRA_WAKEFUL);
            wakeLock.release();
        }
    }
}
