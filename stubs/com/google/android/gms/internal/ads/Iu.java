// Stand-in for the Google Mobile Ads SDK's shaded split strategy (Guava's Splitter.Strategy), which no registry here serves.
package com.google.android.gms.internal.ads;

public interface Iu {
    Object b(at splitter, CharSequence text);
}
