/*
 * Holds a zero constant; the first read of it also runs TextHelper.log once.
 */
package com.lorretec;

public class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        // Assigned in the static block, so the value is not a compile-time constant and reading it
        // initializes the class.
        DEFAULT_VALUE = 0;
        TextHelper.log("", "");
    }
}
