/*
 * Wraps a size limit as a function that, applied to a SQLite database, sets its maximum size and
 * returns the size the database reports back.
 */
package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSizeFunction implements Function {
    public final long maxSize;

    public SetMaxSizeFunction(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public final Object apply(Object database) {
        return ((SupportSQLiteDatabase) database).setMaximumSize(this.maxSize);
    }
}
