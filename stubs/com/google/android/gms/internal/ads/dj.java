// Stand-in for the Google Mobile Ads SDK's fixed-length split strategy (kind 29), which no registry here serves.
package com.google.android.gms.internal.ads;

public class dj implements Iu {
    // Logcat cuts longer entries, so AdsUtils logs pieces of this many characters.
    private static final int LENGTH = 4000;

    public dj(int kind, byte marker) {
    }

    @Override
    public Object b(at splitter, CharSequence text) {
        return new Hu(text, LENGTH);
    }
}
