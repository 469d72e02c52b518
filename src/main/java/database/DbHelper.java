/*
 * Keeps each saved server reply as a row of my_set and answers the getters from the row with the
 * highest id. UserDataStore's latest insert is therefore what the screens show.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local copy of the server's replies: table my_set, one row per saved reply, the last row current.
 */
public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "mbapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_set (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, user_name TEXT,"
                + " user_email TEXT, device_id TEXT, points TEXT, task_count TEXT, task_limit TEXT, error_code TEXT,"
                + " popup_count TEXT, current_app_version TEXT)");
    }

    /**
     * Nothing runs on a version change; the table's shape comes only from onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getPoints() {
        return lastValue(5);
    }

    public String getTaskCount() {
        return lastValue(6);
    }

    public String getTaskLimit() {
        return lastValue(7);
    }

    /**
     * column is a position in SELECT *: id is 0, so points is 5, task_count 6 and task_limit 7. An
     * empty table yields "0".
     */
    private String lastValue(int column) {
        String value = "0";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM my_set ORDER BY id DESC LIMIT 1", null);
        if (cursor.moveToFirst()) {
            value = cursor.getString(column);
        }
        cursor.close();
        return value;
    }
}
