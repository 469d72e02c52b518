// Stand-in for the Google Mobile Ads SDK's checked mediation adapter failure, which no registry here serves.
package com.google.android.gms.internal.ads;

public class er extends Exception {
    public er(Throwable cause) {
        super(cause);
    }
}
