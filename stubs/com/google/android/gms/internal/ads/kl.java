// Stand-in for the Google Mobile Ads SDK's adapter status entry (adapter name, adapter and SDK versions, readiness),
// which no registry here serves.
package com.google.android.gms.internal.ads;

public class kl {
    public final String key;
    public final Qb adapterVersion;
    public final Qb sdkVersion;
    public final boolean ready;

    public kl(String key, Qb adapterVersion, Qb sdkVersion, boolean ready) {
        this.key = key;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
        this.ready = ready;
    }
}
