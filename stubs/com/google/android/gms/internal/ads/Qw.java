// Stand-in for Play services' remote call interface (client, completion) under the name the library fragments use (Qw).
package com.google.android.gms.internal.ads;

public interface Qw {
    void i(Object client, Object completion);
}
