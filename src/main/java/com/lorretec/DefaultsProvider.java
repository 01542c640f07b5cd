/*
 * Eager singleton created when the class loads; get and INSTANCE refer to the same object.
 */
package com.lorretec;

/**
 * Provides the default values; {@link #get()} returns the one instance.
 */
public final class DefaultsProvider {
    public static final DefaultsProvider INSTANCE = new DefaultsProvider();

    public static DefaultsProvider get() {
        return INSTANCE;
    }
}
