/*
 * Copies ten fields of a server reply into a new my_set row, which DbHelper then reads as the
 * current one.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DbHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves a server reply as the current row of my_set.
 */
public final class UserDataStore {
    private static final String[] COLUMNS = {"user_id", "user_name", "user_email", "device_id", "points",
            "task_count", "task_limit", "error_code", "popup_count", "current_app_version"};
    private final Context context;

    public UserDataStore(Context context) {
        this.context = context;
    }

    public void save(JSONObject data) throws JSONException {
        ContentValues values = new ContentValues();
        // getString throws JSONException on a missing key, so one absent field stops the save
        // before the database is opened. Numbers come back as text, so points 12 is stored as
        // "12".
        for (String column : COLUMNS) {
            values.put(column, data.getString(column));
        }
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        db.insert("my_set", null, values);
        db.close();
    }
}
