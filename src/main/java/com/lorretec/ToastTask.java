/*
 * Shows a short toast with a fixed message, using the context reached through the play-URL
 * callback's owning activity; Toast needs a thread with a looper, normally the main thread.
 */
package com.lorretec;

import android.widget.Toast;

import com.lorretec.DriveCallback.PlayUrlCallback;

public final class ToastTask implements Runnable {
    public final PlayUrlCallback handler;
    public final String message;

    public ToastTask(PlayUrlCallback handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.owner.activity.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
