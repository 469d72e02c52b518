// Stand-in for datatransport's dropped-event metrics reader (a SQLiteEventStore lambda, here in an AppLovin
// package), which no registry here serves.
package com.applovin.impl;

import android.database.Cursor;

import functions.Mapper;
import metrics.DropReason;
import metrics.SourceMetrics;
import services.MetricsBuilder;
import store.SqlEventStore;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class G0_2 implements Mapper {
    public final SqlEventStore store;
    public final HashMap<String, Map<DropReason, Long>> bySource;
    public final MetricsBuilder builder;
    public final int kind;

    public G0_2(SqlEventStore store, HashMap<String, Map<DropReason, Long>> bySource, MetricsBuilder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
        this.kind = kind;
    }

    /** Reads rows of (log_source, reason, events_dropped_count) into one SourceMetrics per source. */
    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            Map<DropReason, Long> dropped = bySource.get(logSource);
            if (dropped == null) {
                dropped = new EnumMap<>(DropReason.class);
                bySource.put(logSource, dropped);
                builder.sourceMetrics.add(new SourceMetrics(logSource, dropped));
            }
            dropped.put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        return builder.build();
    }
}
