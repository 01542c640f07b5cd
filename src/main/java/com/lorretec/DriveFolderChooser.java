/*
 * Handles a folder picked in the chooser dialog. If a local drive whose data name equals the
 * folder's absolute path is already in the activity's list, it shows a toast and stops. Otherwise
 * it registers the path as a local drive and posts an EventMessage with code 16 on the default
 * EventBus.
 */
package com.lorretec;

import android.widget.Toast;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import org.greenrobot.eventbus.EventBus;

public class DriveFolderChooser implements ChooserDialog.Result {
    public final DriveActivity activity;

    public DriveFolderChooser(DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoosePath(String path, File pathFile) {
        String localFolderPath = pathFile.getAbsolutePath();
        for (DriveFolderFile folderFile : activity.drives) {
            // The duplicate check compares only LOCAL drives and uses exact string equality on the
            // absolute path.
            if (folderFile.getDriveType() == DriveData.DriveType.LOCAL && localFolderPath.equals(folderFile.getDriveData().name)) {
                Toast.makeText(activity.context, "此文件夹之前已被添加到空间列表！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        DriveManager.addDrive(localFolderPath, DriveData.DriveType.LOCAL, null);
        EventBus.getDefault().post(new EventMessage(16));
    }
}
