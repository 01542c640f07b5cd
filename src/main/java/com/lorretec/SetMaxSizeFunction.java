package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetMaxSizeFunction implements Function {
    public final long maxSize;

    public SetMaxSizeFunction(long j) {
        this.maxSize = j;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object database) {
        long j = this.maxSize;
        return ((SupportSQLiteDatabase) database).setMaximumSize(j);
    }
}
