package com.lorretec;

import android.util.Log;

/** Reports a playback error: each report is counted and written to the app's log. */
public class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();
    public int reports;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void report() {
        reports++;
        Log.e("CrashReporter", "playback error report " + reports);
    }
}
