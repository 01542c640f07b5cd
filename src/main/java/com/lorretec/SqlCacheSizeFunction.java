/*
 * Function that sets a fixed maximum SQL statement cache size on the SupportSQLiteDatabase it is
 * applied to, then returns null.
 */
package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlCacheSizeFunction implements Function {
    public final int cacheSize;

    public SqlCacheSizeFunction(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public final Object apply(Object database) {
        ((SupportSQLiteDatabase) database).setMaxSqlCacheSize(this.cacheSize);
        return null;
    }
}
