/*
 * Reverses the series order on the detail screen when clicked. If series exist, it flips both
 * reverse flags and reverses the series data. It then remaps the play index, marks the series as
 * changed and redraws the list.
 */
package com.lorretec;

import android.annotation.SuppressLint;
import android.view.View;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

public class ReverseSortClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public ReverseSortClickListener(final DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onClick(final View view) {
        VodInfo info = this.activity.vodInfo;
        // If vodInfo is missing or has no series, the click does nothing.
        if (info != null && info.seriesMap.size() > 0) {
            final DetailActivity activity = this.activity;
            activity.vodInfo.reverseSort ^= true;
            activity.seriesReversed ^= true;
            // The data is reversed first and the index is mirrored after. For example, with 10
            // entries under the current playFlag and playIndex 2, the new index is 10 - 1 - 2 = 7.
            this.activity.vodInfo.reverse();
            // Mirror the play index so it points at the same episode after reversing
            this.activity.vodInfo.playIndex = this.activity.vodInfo.seriesMap.get(this.activity.vodInfo.playFlag).size() - 1 - this.activity.vodInfo.playIndex;
            this.activity.seriesChanged = true;
            // StateFlags.enabled decides whether the list is rebuilt through the activity or the
            // existing adapter is simply notified.
            if (StateFlags.enabled) {
                this.activity.refreshSeriesList();
            }
            else {
                this.activity.seriesAdapter.notifyDataSetChanged();
            }
        }
    }
}
