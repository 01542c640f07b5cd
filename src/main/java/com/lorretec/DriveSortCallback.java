/*
 * Handles a choice in the drive sort dialog: the picked position becomes the activity's sort type
 * and is saved under storage_drive_sort. The dialog is then closed and the file list refreshed.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.DriveActivity;

public class DriveSortCallback implements SelectListAdapter.Callback {
    public final DriveActivity activity;
    public final SelectDialog dialog;

    public DriveSortCallback(DriveActivity activity, SelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemAction(Object label, int position) {
        activity.sortType = position;
        CacheSettings.put("storage_drive_sort", position);
        dialog.dismiss();
        // Called last, after sortType has been updated and saved.
        activity.refreshFileList();
    }

    @Override
    public String getLabel(Object label) {
        // Labels must be Strings; any other type throws ClassCastException.
        return (String) label;
    }
}
