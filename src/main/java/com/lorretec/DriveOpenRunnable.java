package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * Opens file at path in the activity reached through handler.owner. All three values are fixed at
 * construction.
 */
public final class DriveOpenRunnable implements Runnable {

    public final DriveCallback.ItemClickHandler handler;

    public final String path;

    public final DriveFolderFile file;

    @Override
    public final void run() {
        DriveCallback.ItemClickHandler handler = this.handler;
        String path = this.path;
        DriveFolderFile file = this.file;
        DriveActivity.playFile(handler.owner.activity, path, file);
    }

    public DriveOpenRunnable(DriveCallback.ItemClickHandler handler, String path, DriveFolderFile file) {
        this.handler = handler;
        this.path = path;
        this.file = file;
    }

}
