/*
 * Keeps the live channel list on screen while it is scrolled by postponing the activity's
 * hideRunnable at every scroll state change.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public class LiveChannelListScrollListener extends RecyclerView.OnScrollListener {

    public final LivePlayActivity activity;

    public LiveChannelListScrollListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any scroll state change restarts the 5-second hide timer; removing first keeps only one
        // hideRunnable pending.
        this.activity.handler.removeCallbacks(this.activity.hideRunnable);
        // Since settling to idle is a state change too, the list hides 5 seconds after scrolling
        // stops.
        this.activity.handler.postDelayed(this.activity.hideRunnable, 5000L);
    }
}
