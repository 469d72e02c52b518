// Stand-in for the Google Mobile Ads SDK's flag declarations, which no registry here serves.
package com.google.android.gms.internal.ads;

public class e8 {
    // When on, ll marks an adapter entry not ready if the adapter fails its readiness check.
    public static final Flag s9 = new Flag(Boolean.FALSE);

    public static class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
