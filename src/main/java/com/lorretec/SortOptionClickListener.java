/*
 * Click handler that opens a selection dialog listing four sort orders for the drive listing, with
 * the stored choice preselected. A pick is handled by a DriveSortCallback built with the activity
 * and dialog.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.github.tvbox.osc.ui.activity.DriveActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SortOptionClickListener implements View.OnClickListener {
    public final DriveActivity activity;

    public SortOptionClickListener(DriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        DriveActivity activity = this.activity;
        Objects.requireNonNull(activity);
        List list = Arrays.asList("按名字升序", "按名字降序", "按修改时间升序", "按修改时间降序");
        // The saved index defaults to 0, the first option, when no setting exists.
        int sortIndex = CacheSettings.getInt("storage_drive_sort", 0);
        SelectDialog dialog = new SelectDialog<>(activity);
        ((TextView) dialog.findViewById(R.id.title)).setText("请选择列表排序方式");
        dialog.setAdapter(new DriveSortCallback(activity, dialog), null, list, sortIndex);
        dialog.show();
    }
}
