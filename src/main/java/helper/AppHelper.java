package helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppHelper {
    public static void saveErrorCode(Context context, String errorCode) {
        // apply() writes in the background, but the new value is visible at once to
        // DeviceInfo.getErrorCode.
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().putString("error_code", errorCode).apply();
    }

    /**
     * Opens the store page of the given package, or its web page when no store app answers.
     */
    public static void handleMessage(Context context, String packageName) {
        try {
            // The market: link needs a store app; without one startActivity throws and the web
            // page opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
