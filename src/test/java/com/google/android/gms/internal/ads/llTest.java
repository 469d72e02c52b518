/*
 * Registers lr wrappers in ll by name and reads them back with a. Registering a name twice keeps
 * the first entry, whose ready stays true even though its adapter is not initialized. While flag
 * e8.s9 is true in q_2's registry, an uninitialized wrapper registers as not ready and an
 * initialized one as ready, with Q1 always throwing.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class llTest {
    private static lr wrapper(final Qb version, final boolean initialized) {
        return new lr(new lr.Adapter() {
            public Qb P1() {
                return version;
            }

            public Qb Q1() {
                throw new IllegalStateException("no SDK version");
            }

            public boolean isInitialized() {
                return initialized;
            }
        });
    }

    @Test
    public void registersOnceAndMarksFailingWrapperNotReady() {
        ll registry = new ll();
        Qb first = new Qb();
        registry.b("first", wrapper(first, false));
        registry.b("first", wrapper(new Qb(), true));
        assertSame(first, registry.a("first").adapterVersion);
        assertTrue(registry.a("first").ready);

        F1.q_2.d.c.set(e8.s9, Boolean.TRUE);
        try {
            registry.b("failing", wrapper(null, false));
            registry.b("working", wrapper(null, true));
        } finally {
            // Reset in finally because the flag lives in the shared singleton q_2.d.
            F1.q_2.d.c.set(e8.s9, Boolean.FALSE);
        }
        assertFalse(registry.a("failing").ready);
        assertTrue(registry.a("working").ready);
    }
}
