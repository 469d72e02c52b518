// Stand-in for the consent SDK's holder of the application, which no registry here serves.
package consent;

import android.app.Application;

public class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
