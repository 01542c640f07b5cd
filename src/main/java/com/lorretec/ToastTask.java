package com.lorretec;

import android.widget.Toast;

import com.lorretec.DriveCallback.PlayUrlCallback;

public final class ToastTask implements Runnable {
    public final PlayUrlCallback handler;
    public final String message;

    public ToastTask(PlayUrlCallback itemClickHandler, String str) {
        this.handler = itemClickHandler;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.owner.activity.context, this.message, 0).show();
    }
}
