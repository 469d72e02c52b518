// Stand-in for Play services' connection-failed callback under the name the library fragments use (I_2).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface I_2 {
    void k(ConnectionResult status);
}
