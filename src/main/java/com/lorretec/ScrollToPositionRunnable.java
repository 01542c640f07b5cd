/*
 * Runnable that moves a TvRecyclerView's selection to a fixed position when run, so the selection
 * can be handed off and applied whenever it executes.
 */
package com.lorretec;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class ScrollToPositionRunnable implements Runnable {
    public final TvRecyclerView recyclerView;
    public final int position;

    public final void run() {
        this.recyclerView.setSelection(this.position);
    }

    public ScrollToPositionRunnable(TvRecyclerView tvRecyclerView, int position) {
        this.recyclerView = tvRecyclerView;
        this.position = position;
    }
}
