/*
 * Forwards taps on live channel list items: each click is first passed to ClickTracker, then the
 * activity plays the channel at the tapped position.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class LiveItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivePlayActivity activity;

    public LiveItemClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickTracker.trackClick(view);
        activity.playChannel(position, false, -1);
    }
}
