package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlCacheSizeFunction implements Function {
    public final int cacheSize;

    public SqlCacheSizeFunction(int i) {
        this.cacheSize = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.cacheSize;
        ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(i);
        return null;
    }
}
