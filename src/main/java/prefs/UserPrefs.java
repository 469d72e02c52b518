/*
 * Reads the user's id, email and name from the UserPrefs preferences, and creates the id on first
 * use.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user's identity, kept in the "UserPrefs" preferences.
 */
public final class UserPrefs {
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        // The first call makes a random UUID and stores it. apply writes in the background, but
        // the value is returned at once and later calls read the same id.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }

    public static String getUserEmail(Context context) {
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("user_email", "");
    }

    public static String getUserName(Context context) {
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("user_name", "");
    }
}
