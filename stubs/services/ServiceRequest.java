// Stand-in for Firebase Messaging's service bind request (WithinAppServiceConnection.BindRequest), which no
// registry here serves.
package services;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRequest {
    /** Completed once the service has handled the request. */
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
}
