/*
 * Declares three callbacks; only b takes an argument, an F1.R0_2 error.
 */
package com.google.android.gms.internal.ads;

public interface Il {
    void a();

    void b(F1.R0_2 error);

    void zzc();
}
