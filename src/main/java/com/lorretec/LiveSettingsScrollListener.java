/*
 * Postpones the activity's hideListRunnable at each scroll state change of the list, so it stays
 * open while scrolled and hides 5 seconds after the last change.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class LiveSettingsScrollListener extends RecyclerView.OnScrollListener {

    public final LivePlayActivity activity;

    public LiveSettingsScrollListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any change in scroll state restarts the 5-second countdown before the list hides.
        activity.handler.removeCallbacks(activity.hideListRunnable);
        activity.handler.postDelayed(activity.hideListRunnable, 5000);
    }

}
