package com.lorretec;

import android.app.Activity;

/**
 * Notified as the app moves to the foreground or background, with the activity involved.
 */
public interface AppStatusListener {
    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
