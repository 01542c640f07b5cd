package com.lorretec;

import android.widget.Toast;

import com.lorretec.DriveCallback.ItemClickHandler;

public final class ToastTask implements Runnable {
    public final ItemClickHandler handler;
    public final String message;

    public ToastTask(ItemClickHandler itemClickHandler, String str) {
        this.handler = itemClickHandler;
        this.message = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.owner.activity.context, this.message, 0).show();
    }
}
