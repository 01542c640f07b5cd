/*
 * Function that sets a fixed Locale on the SupportSQLiteDatabase passed to apply and returns null.
 * An argument of any other type fails with ClassCastException.
 */
package com.lorretec;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class LocaleSetter implements Function {
    public final Locale locale;

    public LocaleSetter(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final Object apply(Object database) {
        Locale locale = this.locale;
        ((SupportSQLiteDatabase) database).setLocale(locale);
        return null;
    }
}
