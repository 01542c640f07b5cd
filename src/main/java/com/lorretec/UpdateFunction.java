/*
 * Function that, applied to a SupportSQLiteDatabase, runs one UPDATE with the stored table,
 * conflict algorithm, values and where clause, and returns the number of changed rows as an
 * Integer.
 */
package com.lorretec;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpdateFunction implements Function {
    public final ContentValues values;
    public final int conflictAlgorithm;
    public final String table;
    public final String whereClause;
    public final Object[] whereArgs;

    public UpdateFunction(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public final Object apply(Object database) {
        // The argument is cast without a check, so passing anything other than a
        // SupportSQLiteDatabase throws ClassCastException.
        return Integer.valueOf(((SupportSQLiteDatabase) database).update(this.table, this.conflictAlgorithm, this.values, this.whereClause, this.whereArgs));
    }
}
