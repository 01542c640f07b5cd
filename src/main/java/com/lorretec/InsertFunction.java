/*
 * Captures a table name, a conflict algorithm and the content values, so that an insert can run
 * later against whichever SupportSQLiteDatabase apply receives. apply returns the insert's result
 * boxed as an Object.
 */
package com.lorretec;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InsertFunction implements Function {
    public final String table;
    public final int conflictAlgorithm;
    public final ContentValues values;

    public InsertFunction(String table, int conflictAlgorithm, ContentValues values) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
    }

    @Override
    public final Object apply(Object db) {
        return ((SupportSQLiteDatabase) db).insert(this.table, this.conflictAlgorithm, this.values);
    }
}
