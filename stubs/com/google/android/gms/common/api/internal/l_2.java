// Stand-in for Play services' client joining two API connections under the name the library fragments use (l_2), which no registry here serves.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.ReentrantLock;

public class l_2 {
    public final ReentrantLock j = new ReentrantLock();
    public final A_2 d;
    // Last connection result; null until one arrives.
    public ConnectionResult i;
    // Set after one side was suspended, so the next suspension resets the connection.
    public boolean a;
    public boolean connected;

    public l_2(A_2 callbacks) {
        this.d = callbacks;
    }

    public static void h(l_2 connection) {
        connection.connected = connection.i != null && connection.i.isSuccess();
    }

    // Both sides were suspended: the result is dropped so the next callback decides the state anew.
    public static void g(l_2 connection, int cause) {
        connection.i = null;
        connection.connected = false;
    }
}
