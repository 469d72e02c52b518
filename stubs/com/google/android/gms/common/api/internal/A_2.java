// Stand-in for Play services' callbacks told of a suspended connection under the name the library fragments use (A_2).
package com.google.android.gms.common.api.internal;

public interface A_2 {
    void onConnectionSuspended(int cause);
}
