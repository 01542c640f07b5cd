/*
 * Defers a series selection: it holds an activity and a position, and when run asks the activity's
 * seriesView to select that position with the arguments true, false and 0.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public final class DetailSelectTask implements Runnable {
    public final DetailActivity detailActivity;
    public final int position;

    public DetailSelectTask(DetailActivity detailActivity, int position) {
        this.detailActivity = detailActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        this.detailActivity.seriesView.selectItem(this.position, true, false, 0);
    }
}
