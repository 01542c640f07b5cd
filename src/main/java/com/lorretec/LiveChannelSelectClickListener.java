/*
 * Handles a click on a channel row: records it with ClickTracker, then has LivePlayActivity switch
 * to the channel at that adapter position.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class LiveChannelSelectClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivePlayActivity activity;

    public LiveChannelSelectClickListener(final LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final BaseQuickAdapter seriesAdapter, final View view, final int n) {
        // Tracking runs first, before the channel changes.
        ClickTracker.trackClick(view);
        // The adapter position is passed to selectChannel unchanged, so it must index the same
        // channel list the adapter shows.
        LivePlayActivity.selectChannel(activity, n);
    }
}
