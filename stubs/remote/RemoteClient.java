// Stand-in for a Play services client bound to one remote service binder, which no registry here serves.
package remote;

import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;

import gmsclient.BaseClient;

public class RemoteClient extends BaseClient {
    public final IBinder binder;
    public final String descriptor;

    public RemoteClient(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IInterface getService() throws DeadObjectException {
        if (!binder.isBinderAlive()) {
            throw new DeadObjectException();
        }
        return new RemoteProxy(binder, descriptor);
    }
}
