/*
 * Deferred task that selects the item at a stored position in the detail activity's list view,
 * using the activity and position captured at construction.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public final class DetailRefreshRunnable implements Runnable {
    public final DetailActivity activity;
    public final int position;

    @Override
    public final void run() {
        this.activity.listView.selectItem(this.position, true, false, 0);
    }

    public DetailRefreshRunnable(DetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
