// Stand-in for Firebase Analytics' measurement logger (j0_2), which no registry here serves: logs each event.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class j0_2 {
    public final List<e0_2> events = new ArrayList<>();

    public void a(e0_2 event) {
        event.run();
    }
}
