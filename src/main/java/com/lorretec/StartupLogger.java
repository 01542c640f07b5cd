/*
 * log is static and needs no INSTANCE; every message goes to the debug level under the
 * StartupTrack tag.
 */
package com.lorretec;

import android.util.Log;

/**
 * Writes the startup framework's progress to the log.
 */
public final class StartupLogger {
    public static final StartupLogger INSTANCE = new StartupLogger();

    public static void log(String message) {
        Log.d("StartupTrack", message);
    }
}
