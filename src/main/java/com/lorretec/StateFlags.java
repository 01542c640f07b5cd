/*
 * Holds a single process-wide boolean, false until some code sets it.
 */
package com.lorretec;

public final class StateFlags {
    public static boolean enabled;
}
