/*
 * A Room database with one static instance: init builds it over the file app.db and getInstance
 * returns it, giving null until init has run. Room's generated subclass implements the three DAO
 * getters.
 */
package com.lorretec;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The app's Room database: play history, favourites and saved drives. App opens it at start. */
@Database(entities = {VodRecord.class, CollectItem.class, DriveData.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Replaced on every init call.
    private static AppDatabase instance;

    public static void init(Context context) {
        // The callers query on the main thread (click listeners), so Room must allow it.
        instance = Room.databaseBuilder(context, AppDatabase.class, "app.db").allowMainThreadQueries().build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public abstract VodRecordDao getDao();

    public abstract VodCollectDao getCollectDao();

    public abstract StorageDriverDao getDriveDao();
}
