/*
 * Runnable that looks up the item view at a stored position in the detail screen's list and saves
 * it as that screen's selected child view.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public final class ChildViewUpdater implements Runnable {
    public final DetailActivity.ItemFocusHandler holder;
    public final int position;

    public ChildViewUpdater(DetailActivity.ItemFocusHandler focusHandler, int position) {
        this.holder = focusHandler;
        this.position = position;
    }

    // 记录列表中指定位置的子视图
    public final void run() {
        DetailActivity.ItemFocusHandler handler = this.holder;
        int position = this.position;




        DetailActivity detailActivity = handler.outer;
        // findViewByPosition returns null when that position is not laid out, so selectedChildView
        // can become null.
        detailActivity.selectedChildView = detailActivity.itemRecyclerView.getLayoutManager().findViewByPosition(position);
    }
}
