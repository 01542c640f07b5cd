package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.DriveFolderFile;

/**
 * Shows the captured file's drive data in a dialog built on the host fragment's context.
 */
public class DriveFolderClickListener implements View.OnClickListener {
    public final DriveFolderFragment host;
    public final DriveFolderFile file;

    public DriveFolderClickListener(DriveFolderFragment host, DriveFolderFile file) {
        this.host = host;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is created on every click.
        DriveDataDialog dialog = new DriveDataDialog(host.mContext, file.getDriveData());
        dialog.show();
    }
}
