/*
 * Holds one shared boolean flag in a single instance. The field is public, so it can be read or
 * written without going through the setter.
 */
package com.lorretec;

/** A flag that the settings page's long press turns on (it then posts event 25). */
public final class PreferenceHelper {
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public boolean value;

    public void setValue(boolean value) {
        this.value = value;
    }
}
