/*
 * One object plays three unrelated roles, and the caller picks the role by which interface method
 * it invokes. apply upserts a per-source, per-reason dropped-event counter in SQLite. execute
 * schedules pending work at a clock-relative time. handle forwards an event to a lazily provided
 * recorder. The two Object fields are cast to different types in each role, so a given instance
 * only works for the role whose constructor and field types match.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DroppedEventWriter implements DatabaseFunction, CriticalSection, DeferredHandler {
    public final Object logSource;
    public final Object reason;
    public final long eventCount;

    public DroppedEventWriter(long total, Object source, Object reason) {
        this.logSource = source;
        this.reason = reason;
        this.eventCount = total;
    }

    /**
     * Database role: expects an SQLiteDatabase, a String source and a DropReason, and adds
     * eventCount to the matching counter row.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        String source = (String) this.logSource;
        byte reasonCode = ((DropReason) this.reason).code;
        String[] selectionArgs = {source, Integer.toString(reasonCode)};
        // Only the row's existence matters, so the count of matches decides between an insert and
        // an update.
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        boolean exists;
        try {
            // The cursor is closed in finally so it is released even if getCount throws.
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        long total = this.eventCount;
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", Integer.valueOf(reasonCode));
            values.put("events_dropped_count", total);
            db.insert("log_event_dropped", null, values);
            return null;
        }
        // Adds to the stored count instead of overwriting it. For example, a stored 5 plus a total
        // of 3 leaves 8. The long is concatenated as a number, and the two keys are still bound as
        // arguments.
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + total + " WHERE log_source = ? AND reason = ?", new String[]{source, Integer.toString(reasonCode)});
        return null;
    }

    @Override
    public Object execute() {
        ClientHolder client = (ClientHolder) this.logSource;
        PendingWork cache = (PendingWork) this.reason;
        WorkScheduler buffer = (WorkScheduler) client.scheduler;
        long base = ((TimeSource) client.clock).now() + this.eventCount;
        buffer.getClass();
        buffer.schedule(new ScheduledWork(base, cache));
        return null;
    }

    @Override
    public void handle(DeferredProvider provider) {
        String source = (String) this.logSource;
        EventPayload reason = (EventPayload) this.reason;
        ((EventRecorder) provider.get()).record(source, this.eventCount, reason);
    }

    public DroppedEventWriter(String source, long count, EventPayload reason) {
        this.logSource = source;
        this.eventCount = count;
        this.reason = reason;
    }
}
