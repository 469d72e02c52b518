// Stand-in for Play services' base binder proxy (remote binder and interface descriptor) under the name the library fragments use (b6_2).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class b6_2 implements IInterface {
    public final IBinder b;
    public final String c;

    public b6_2(IBinder remote, String descriptor) {
        this.b = remote;
        this.c = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return b;
    }
}
