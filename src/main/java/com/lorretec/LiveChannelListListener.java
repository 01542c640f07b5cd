/*
 * Handles focus and clicks in the live channel list: focus moves the highlight and restarts the
 * 5-second hide timer, and a click passes the position to the activity's selectChannel.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveChannelListListener implements TvRecyclerView.OnItemListener {
    public final LivePlayActivity activity;

    public LiveChannelListListener(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public void onItemPreSelected(TvRecyclerView tvRecyclerView, View view, int i) {
    }

    @Override
    public void onItemSelected(TvRecyclerView tvRecyclerView, View view, int i) {
        // Negative positions are ignored, leaving both the highlight and the pending hide timer
        // unchanged.
        if (i >= 0) {
            this.activity.channelAdapter.setSelectedIndex(i);
            // Removing before posting keeps exactly one hideRunnable pending.
            this.activity.handler.removeCallbacks(this.activity.hideRunnable);
            this.activity.handler.postDelayed(this.activity.hideRunnable, 5000);
        }
    }

    @Override
    public void onItemClick(TvRecyclerView tvRecyclerView, View view, int i) {
        this.activity.selectChannel(i);
    }
}
