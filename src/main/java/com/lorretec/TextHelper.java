/*
 * Forwards to Log.d, so the text is logged at debug level.
 */
package com.lorretec;

import android.util.Log;

/**
 * Writes a text to the log under a tag.
 */
public final class TextHelper {
    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}
