/*
 * Handles a click on one drive list entry. The adapter and entry are fixed when the listener is
 * built, and each click reads the entry's DriveData afresh and hands it to a new dialog fragment.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.github.tvbox.osc.bean.DriveFolderFile;

/**
 * Opens the drive dialog for the clicked entry on the current activity, with an empty fragment
 * tag.
 */
public class AListEditClickListener implements View.OnClickListener {
    public final DriveAdapter adapter;
    public final DriveFolderFile driveFile;

    public AListEditClickListener(DriveAdapter adapter, DriveFolderFile file) {
        this.adapter = adapter;
        this.driveFile = file;
    }

    @Override
    public void onClick(View v) {
        // Read on every click, so the dialog gets the entry's drive data as it is at that moment.
        DriveData data = driveFile.getDriveData();
        // The top activity must be a FragmentActivity, or this cast throws.
        new AListDriveDialogFragment(data)
                .show(
                        ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
    }
}
