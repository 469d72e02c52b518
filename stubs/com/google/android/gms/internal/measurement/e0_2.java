// Stand-in for Firebase Analytics' log-event task (e0_2), which no registry here serves.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class e0_2 implements Runnable {
    public final j0_2 tracker;
    public final String name;
    public final Bundle params;

    public e0_2(j0_2 tracker, String origin, String name, Bundle params, boolean fromApp) {
        this.tracker = tracker;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        tracker.events.add(this);
        Log.i("FA", "Logging event: " + name + " " + params);
    }
}
