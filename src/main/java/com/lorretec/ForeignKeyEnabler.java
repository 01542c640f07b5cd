/*
 * A function object that, applied to a database, turns foreign key constraint enforcement on or
 * off according to the flag given at construction.
 */
package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyEnabler implements Function {
    public final boolean enabled;

    @Override
    public final Object apply(Object input) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) input;
        boolean enabled = this.enabled;
        db.setForeignKeyConstraintsEnabled(enabled);
        // The result carries nothing; the call is made only for its effect on the database.
        return null;
    }

    public ForeignKeyEnabler(boolean enabled) {
        this.enabled = enabled;
    }
}
