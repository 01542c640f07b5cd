/*
 * Function that passes the given SupportSQLiteDatabase to the stored RoomDatabase so that database
 * initializes its invalidation tracker.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallbackFunction implements Function {
    public final RoomDatabase database;

    public DatabaseCallbackFunction(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object db) {
        this.database.internalInitInvalidationTracker((SupportSQLiteDatabase) db);
        // The result is always null, so the call matters only for its effect on the database.
        return null;
    }
}
