// Stand-in for Play services' base client that hands out its bound service (BaseGmsClient), which no registry here serves.
package gmsclient;

import android.os.DeadObjectException;
import android.os.IInterface;

public abstract class BaseClient {
    public abstract IInterface getService() throws DeadObjectException;
}
