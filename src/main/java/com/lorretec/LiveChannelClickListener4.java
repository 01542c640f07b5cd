package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveChannelClickListener4 implements TvRecyclerView.OooO {
    public final LivePlayActivity activity;

    public LiveChannelClickListener4(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override
    public void OooO00o(TvRecyclerView tvRecyclerView, View view, int i) {
    }

    @Override
    public void OooO0O0(TvRecyclerView tvRecyclerView, View view, int i) {
        if (i >= 0) {
            this.activity.channelAdapter.setSelectedIndex(-1);
            this.activity.groupAdapter.setSelectedIndex(i);
            this.activity.handler.removeCallbacks(this.activity.hideRunnable);
            this.activity.handler.postDelayed(this.activity.hideRunnable, 5000);
        }
    }

    @Override
    public void OooO0OO(TvRecyclerView tvRecyclerView, View view, int i) {
        this.activity.selectChannel(i);
    }
}
