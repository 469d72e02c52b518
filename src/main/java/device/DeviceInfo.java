package device;

import android.content.Context;

public final class DeviceInfo {
    /** The error code that the last reply carried (AppHelper.saveErrorCode). */
    public static String getErrorCode(Context context) {
        // Same file and key that AppHelper.saveErrorCode writes; "0" until one is saved.
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("error_code", "0");
    }
}
