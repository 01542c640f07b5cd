package com.lorretec;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InsertFunction implements Function {
    public final String table;
    public final int conflictAlgorithm;
    public final ContentValues values;

    public InsertFunction(String str, int i, ContentValues contentValues) {
        this.table = str;
        this.conflictAlgorithm = i;
        this.values = contentValues;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SupportSQLiteDatabase) obj).insert(this.table, this.conflictAlgorithm, this.values);
    }
}
