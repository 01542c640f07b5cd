package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;

/**
 * Opens file at path in the activity reached through handler.owner. All three values are fixed at
 * construction.
 */
public final class DriveOpenRunnable implements Runnable {

    public final DriveCallback.PlayUrlCallback handler;

    public final String path;

    public final DriveFolderFile file;

    @Override
    public final void run() {
        DriveActivity.playFile(this.handler.owner.activity, this.path, this.file);
    }

    public DriveOpenRunnable(DriveCallback.PlayUrlCallback handler, String path, DriveFolderFile file) {
        this.handler = handler;
        this.path = path;
        this.file = file;
    }

}
