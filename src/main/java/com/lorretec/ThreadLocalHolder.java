/*
 * Exposes one constant, DEFAULT_INDEX, set to zero when the class is initialized.
 */
package com.lorretec;

public final class ThreadLocalHolder {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;

        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < locals.length; ++i) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
