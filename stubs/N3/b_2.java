// Stand-in for OneSignal's SDK (N3.b_2), which no registry here serves: keeps the app id and the log level.
package N3;

import android.content.Context;

import com.onesignal.debug.DebugManager;
import com.onesignal.notifications.NotificationsManager;

public final class b_2 {
    public String appId;
    public Context context;
    private final DebugManager debug = new DebugManager();
    private final NotificationsManager notifications = new NotificationsManager(this);

    public DebugManager getDebug() {
        return debug;
    }

    public NotificationsManager getNotifications() {
        return notifications;
    }

    public void initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
