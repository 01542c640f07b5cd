package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveChannelClickListener implements TvRecyclerView.OnItemListener {
    public final LivePlayActivity activity;

    public LiveChannelClickListener(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public void onItemPreSelected(TvRecyclerView tvRecyclerView, View view, int i) {
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public void onItemSelected(TvRecyclerView tvRecyclerView, View view, int i) {
        if (i < 0) {
            return;
        }
        LiveSettingGroupAdapter liveSettingGroupAdapter = this.activity.liveSettingGroupAdapter;
        liveSettingGroupAdapter.defaultIndex = -1;
        int i2 = liveSettingGroupAdapter.selectedIndex;
        if (i2 != -1) {
            liveSettingGroupAdapter.notifyItemChanged(i2);
        }
        LiveSettingAdapter liveSettingAdapter = this.activity.liveSettingAdapter;
        int i3 = liveSettingAdapter.selectedIndex;
        liveSettingAdapter.selectedIndex = i;
        if (i3 != -1) {
            liveSettingAdapter.notifyItemChanged(i3);
        }
        int i4 = liveSettingAdapter.selectedIndex;
        if (i4 != -1) {
            liveSettingAdapter.notifyItemChanged(i4);
        }
        LivePlayActivity livePlayActivity = this.activity;
        livePlayActivity.mHandler.removeCallbacks(livePlayActivity.settingsTimeoutRunnable);
        LivePlayActivity livePlayActivity2 = this.activity;
        livePlayActivity2.mHandler.postDelayed(livePlayActivity2.settingsTimeoutRunnable, 5000L);
    }

    @Override // com.owen.tvrecyclerview.widget.TvRecyclerView.OnItemListener
    public void onItemClick(TvRecyclerView tvRecyclerView, View view, int i) {
        LivePlayActivity.onSettingItemClick(this.activity, i);
    }
}
