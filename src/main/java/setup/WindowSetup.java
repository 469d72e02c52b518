package setup;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up shared by the app's screens.
 */
public final class WindowSetup {
    /**
     * Marks the window secure, so its entries stay out of screenshots and the recent-apps preview.
     */
    public static void setUp(Activity activity) {
        // Passing the flag as its own mask leaves the window's other flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
