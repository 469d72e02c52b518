// Stand-in for the binder proxy of a Play services remote service, which no registry here serves.
package remote;

import android.os.IBinder;

import com.google.android.gms.internal.ads.b6_2;

public class RemoteProxy extends b6_2 {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
