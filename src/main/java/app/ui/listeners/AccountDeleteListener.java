/*
 * Handles a dialog button press in one of two ways chosen by kind at construction. Kind 0 treats
 * target as a ValueHolder wrapping the Main activity, empties the my_set table, clears the
 * UserPrefs preferences, starts Login in a fresh task and shows a toast. Any other kind hands
 * target, the dialog and the button to a_2$b.a.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import database.DbHelper;
import common.ValueHolder;

import com.dalvevex.mbapp.activity.Login;
import com.dalvevex.mbapp.activity.Main;
import com.onesignal.notifications.internal.registration.impl.a_2$b;

/**
 * Dialog button handler; kind 0 wipes the local account data and returns to login.
 */
public final class AccountDeleteListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public AccountDeleteListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        switch (kind) {
            case 0: {
                // Target must be a ValueHolder whose value is a Main, or this cast throws
                // ClassCastException.
                Main main = (Main) ((ValueHolder) this.target).value;
                DbHelper helper = new DbHelper(main);
                SQLiteDatabase db = helper.getWritableDatabase();
                // A null where clause with null args deletes every row of my_set, not a subset.
                db.delete("my_set", null, null);
                db.close();

                SharedPreferences prefs = main.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
                prefs.edit().clear().apply();

                Intent intent = new Intent(main, Login.class);
                // NEW_TASK combined with CLEAR_TASK removes Main and every other activity in the
                // task, so Back cannot return from Login to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                main.startActivity(intent);

                Toast.makeText(main, "Your account has been deleted!", Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                // For any kind other than 0, target must be an a_2 instance or this cast fails.
                a_2$b.a((com.onesignal.notifications.internal.registration.impl.a_2) this.target, dialog, button);
                break;
            }
        }
    }
}
