/*
 * Wraps the cache table in three operations that each open the database, run one statement and
 * close it again: query turns every matching row into a CacheEntity, delete removes matching rows
 * and replace writes one entity. The methods are synchronized on the DAO, so calls through one
 * instance never overlap.
 */
package com.lorretec;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes the rows of the HTTP cache table; selections take their values as parameters. */
public class BaseDao<T extends CacheEntity<?>> {
    public final CacheDbHelper helper;

    public BaseDao(CacheDbHelper helper) {
        this.helper = helper;
    }

    public synchronized List<T> query(String selection, String[] selectionArgs) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = helper.open();
        // Null columns fetch every column, which fromCursor needs so it can find key, localExpire,
        // head and data by name.
        try (Cursor cursor = db.query(helper.table.tableName, null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add((T) CacheEntity.fromCursor(cursor));
            }
        } finally {
            db.close();
        }
        return rows;
    }

    public List<T> getAll(String selection, String[] selectionArgs) {
        return query(selection, selectionArgs);
    }

    public synchronized boolean delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = helper.open();
        try {
            db.delete(helper.table.tableName, whereClause, whereArgs);
            // True whenever delete returns, even when no row matched.
            return true;
        } finally {
            db.close();
        }
    }

    public synchronized boolean replace(T entity) {
        SQLiteDatabase db = helper.open();
        try {
            return db.replace(helper.table.tableName, null, entity.toValues()) != -1;
        } finally {
            db.close();
        }
    }
}
