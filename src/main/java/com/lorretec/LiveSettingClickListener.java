/*
 * Handles a click in the live settings list: records it with ClickTracker, applies the setting at
 * that position, and for position 6 also closes the player activity.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class LiveSettingClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final LivePlayActivity activity;

    public LiveSettingClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickTracker.trackClick(view);
        activity.clickSettingItem(position, false);
        // Item 6 also finishes the activity, after clickSettingItem has already handled it with
        // false.
        if (position == 6) {
            activity.finish();
        }
    }
}
