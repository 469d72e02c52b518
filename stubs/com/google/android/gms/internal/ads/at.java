// Stand-in for the Google Mobile Ads SDK's shaded string splitter (Guava's Splitter), which no registry here serves.
package com.google.android.gms.internal.ads;

public class at {
    public final Iu b;

    // The kind is not read: only the fixed-length split of AdsUtils is used here.
    public at(int kind, dj strategy) {
        this.b = strategy;
    }
}
