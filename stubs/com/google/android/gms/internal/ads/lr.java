// Stand-in for the Google Mobile Ads SDK's mediation adapter wrapper, which no registry here serves.
package com.google.android.gms.internal.ads;

public class lr {
    public final Adapter a;

    public lr(Adapter adapter) {
        this.a = adapter;
    }

    // The readiness check: an adapter that is not initialized, or whose answer fails, is not ready.
    public void a() throws er {
        boolean initialized;
        try {
            initialized = a.isInitialized();
        } catch (RuntimeException e) {
            throw new er(e);
        }
        if (!initialized) {
            throw new er(new IllegalStateException("The adapter is not initialized"));
        }
    }

    public interface Adapter {
        Qb P1();

        Qb Q1();

        boolean isInitialized();
    }
}
