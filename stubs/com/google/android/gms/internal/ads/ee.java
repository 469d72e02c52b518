// Stand-in for the ads SDK listener that events are forwarded to (ee), which no registry here serves.
package com.google.android.gms.internal.ads;

public interface ee {
    void c(c4_2 event);
}
