// Stand-in for datatransport CCT's HTTP result (CctTransportBackend.HttpResponse, repackaged), which no
// registry here serves.
package com.google.android.gms.internal.ads;

import java.net.URL;

public final class r2 {
    public final int code;
    /** Where a 301, 302 or 307 points; null otherwise. */
    public final URL redirect;
    public final long nextRequestWaitMillis;

    public r2(int code, URL redirect, long nextRequestWaitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
