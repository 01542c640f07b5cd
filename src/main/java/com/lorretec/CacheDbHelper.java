/*
 * Describes the cache table's four columns once and opens the database on demand.
 */
package com.lorretec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.tvbox.osc.base.App;

/** Opens the HTTP cache's database in the app's storage and makes its table when missing. */
public class CacheDbHelper {
    public static final String DB_NAME = "okgo.db";
    public final TableSchema table = new TableSchema("cache");

    public CacheDbHelper() {
        table.columns.add(new ColumnDef("key", "VARCHAR", true));
        table.columns.add(new ColumnDef("localExpire", "INTEGER", false));
        table.columns.add(new ColumnDef("head", "TEXT", false));
        table.columns.add(new ColumnDef("data", "BLOB", false));
    }

    public SQLiteDatabase open() {
        // Each call returns a new handle that the caller must close, as BaseDao does in finally;
        // the creation statement runs on every open, so the table exists before any query.
        SQLiteDatabase db = App.getInstance().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        db.execSQL(table.createTableSql());
        return db;
    }
}
