/*
 * Function that executes a SupportSQLiteStatement only for its side effect and returns null; any
 * other argument makes the cast throw.
 */
package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {
    public static final StatementExecutor INSTANCE = new StatementExecutor();

    @Override
    public final Object apply(Object statement) {
        ((SupportSQLiteStatement) statement).execute();
        return null;
    }
}
