/*
 * Keeps one kl record per string key, built from a wrapper the first time the key is added and not
 * replaced later. Both methods are synchronized on the instance, so reads and inserts from
 * different threads do not interleave.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class ll {
    public final HashMap a = new HashMap();

    /**
     * Returns null for a key not yet added through b.
     */
    public final synchronized kl a(String key) {
        return (kl) this.a.get(key);
    }

    public final synchronized void b(String key, lr wrapper) {
        // The first call for a key wins; later calls with the same key change nothing, even with a
        // different wrapper.
        if (this.a.containsKey(key)) {
            return;
        }
        // Both details stay null when the wrapper cannot provide them
        Qb appEventListener = null;
        if (wrapper != null) {
            try {
                try {
                    appEventListener = wrapper.a.P1();
                } catch (Throwable e) {
                    throw new er(e);
                }
            } catch (er ignored) {
            }
        }
        Qb videoController = null;
        if (wrapper != null) {
            try {
                try {
                    videoController = wrapper.a.Q1();
                } catch (Throwable e) {
                    throw new er(e);
                }
            } catch (er ignored) {
            }
        }
        boolean ready = true;
        // Only while the flag read through e8.s9 is true does ready depend on the wrapper: a null
        // wrapper, or an er from wrapper.a(), gives false. With the flag false, ready stays true
        // even for a null wrapper.
        if (((Boolean) F1.q_2.d.c.a(e8.s9)).booleanValue()) {
            if (wrapper != null) {
                try {
                    wrapper.a();
                } catch (er ignored) {
                    ready = false;
                }
            } else {
                ready = false;
            }
        }
        this.a.put(key, new kl(key, appEventListener, videoController, ready));
    }
}
