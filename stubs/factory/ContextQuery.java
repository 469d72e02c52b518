// Stand-in for datatransport's active-contexts query (a SQLiteEventStore lambda), which no registry here serves.
package factory;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import functions.Mapper;
import transport.TransportTarget;

import java.util.ArrayList;

public final class ContextQuery implements Mapper {
    public final int kind;

    public ContextQuery(int kind) {
        this.kind = kind;
    }

    /** Returns one TransportTarget for every transport that has events stored. */
    @Override
    public Object apply(Object database) {
        ArrayList<TransportTarget> targets = new ArrayList<>();
        // Gives names only; datatransport also reads priority and extras.
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT DISTINCT transport_name FROM events", new String[0]);
        try {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return targets;
    }
}
