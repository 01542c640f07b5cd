/*
 * Holds one constant, NONE, which is set to 0 by the static block when the class is first
 * initialized.
 */
package com.lorretec;

import java.util.HashMap;

public final class LocalCacheHolder {

    public static final int NONE;

    static {
        final int value = 0;
        NONE = value;
        new ThreadLocal() {
            @Override
            public Object initialValue() {
                return new HashMap<>();
            }
        };
    }

}
