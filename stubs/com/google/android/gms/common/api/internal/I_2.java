// Stand-in for Play services' connection-failed callback under the name the library fragments use (I_2).
package com.google.android.gms.common.api.internal;

import connection.ConnectionStatus;

public interface I_2 {
    void k(ConnectionStatus status);
}
