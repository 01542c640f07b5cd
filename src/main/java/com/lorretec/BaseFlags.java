/*
 * Subclasses compute the int of default flags for a level and its options.
 */
package com.lorretec;

/**
 * Gives the default flags for a level.
 */
public abstract class BaseFlags {
    public abstract int getDefaultFlags(int level, boolean method, boolean caller, FlagsCallback callback);
}
