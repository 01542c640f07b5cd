/*
 * Toggles the detail screen on each click: a collapsed screen expands, and an expanded one
 * collapses, then expands again at once if a refresh is pending.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public class DetailActionClickListener implements View.OnClickListener {

    public final DetailActivity activity;

    public DetailActionClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (activity.expanded) {
            activity.collapse();
            // The flag is cleared after re-expanding, so only one click consumes a pending
            // refresh.
            if (activity.pendingRefresh) {
                activity.expand();
                activity.pendingRefresh = false;
            }
        } else {
            activity.expand();
        }
    }
}
