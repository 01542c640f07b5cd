/*
 * Runnable that marks one history VodInfo as clicked and asks the HistoryActivity's adapter to
 * redraw the row at the stored position.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.HistoryActivity;

public final class HistoryItemUpdater implements Runnable {
    public final HistoryActivity activity;
    public final VodInfo info;
    public final int position;

    public HistoryItemUpdater(HistoryActivity activity, VodInfo info, int position) {
        this.activity = activity;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void run() {
        this.info.hasClicked = true;
        // The flag is set first so the redrawn row can read it.
        this.activity.historyAdapter.notifyItemChanged(this.position);
    }
}
