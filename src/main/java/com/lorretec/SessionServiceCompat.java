/*
 * Static entry point for registering a media session service listener, marked as needing API level
 * 31.
 */
package com.lorretec;

import androidx.annotation.RequiresApi;
import androidx.media3.session.MediaSessionService;

public final class SessionServiceCompat {
    @RequiresApi(31)
    public static void registerListener(MediaSessionService.Listener listener) {
    }
}
