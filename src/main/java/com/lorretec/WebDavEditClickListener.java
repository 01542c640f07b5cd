/*
 * The adapter and the DriveFolderFile are fixed at construction. Each click reads the adapter's
 * mContext and the file's current getDriveData result and opens a DriveDataDialog with them.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.DriveFolderFile;

/**
 * Shows the captured file's drive data in a dialog built on the host fragment's context.
 */
public class WebDavEditClickListener implements View.OnClickListener {
    public final DriveAdapter adapter;
    public final DriveFolderFile file;

    public WebDavEditClickListener(DriveAdapter adapter, DriveFolderFile file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        // A fresh dialog is created on every click.
        DriveDataDialog dialog = new DriveDataDialog(adapter.mContext, file.getDriveData());
        dialog.show();
    }
}
