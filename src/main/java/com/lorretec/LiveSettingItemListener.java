/*
 * When focus moves in a settings group's item list, sets the group adapter's defaultIndex to -1 so
 * the open group shows its highlight, moves the item adapter's selection to the focused row, and
 * restarts the 5-second settings timeout. A click hands the position to onSettingItemClick.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveSettingItemListener implements TvRecyclerView.OnItemListener {
    public final LivePlayActivity activity;

    public LiveSettingItemListener(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView tvRecyclerView, View view, int i) {
    }

    @Override
    public void onItemSelected(TvRecyclerView tvRecyclerView, View view, int i) {
        if (i < 0) {
            return;
        }
        LiveSettingGroupAdapter liveSettingGroupAdapter = this.activity.liveSettingGroupAdapter;
        // -1 enables the group highlight in LiveSettingGroupAdapter.convert, so the open group's
        // row is redrawn next to show it.
        liveSettingGroupAdapter.defaultIndex = -1;
        int openGroup = liveSettingGroupAdapter.selectedIndex;
        if (openGroup != -1) {
            liveSettingGroupAdapter.notifyItemChanged(openGroup);
        }
        LiveSettingAdapter liveSettingAdapter = this.activity.liveSettingAdapter;
        // The old row, then the new, is redrawn; going from 2 to 5 redraws rows 2 and 5, and from
        // -1 only the new row.
        int previous = liveSettingAdapter.selectedIndex;
        liveSettingAdapter.selectedIndex = i;
        if (previous != -1) {
            liveSettingAdapter.notifyItemChanged(previous);
        }
        // current equals i, which is at least 0 after the early return, so this check always
        // passes.
        int current = liveSettingAdapter.selectedIndex;
        if (current != -1) {
            liveSettingAdapter.notifyItemChanged(current);
        }
        LivePlayActivity livePlayActivity = this.activity;
        // Removing before posting keeps one pending timeout, so the settings close 5 seconds after
        // the last focus change.
        livePlayActivity.mHandler.removeCallbacks(livePlayActivity.settingsTimeoutRunnable);
        LivePlayActivity livePlayActivity2 = this.activity;
        livePlayActivity2.mHandler.postDelayed(livePlayActivity2.settingsTimeoutRunnable, 5000L);
    }

    @Override
    public void onItemClick(TvRecyclerView tvRecyclerView, View view, int i) {
        LivePlayActivity.onSettingItemClick(this.activity, i);
    }
}
