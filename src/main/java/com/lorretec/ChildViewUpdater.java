package com.lorretec;

import com.github.tvbox.osc.ui.activity.DetailActivity;

public final /* synthetic */ class ChildViewUpdater implements Runnable {
    public final /* synthetic */ DetailActivity.ItemFocusHandler holder;
    public final /* synthetic */ int position;

    public /* synthetic */ ChildViewUpdater(DetailActivity.ItemFocusHandler focusHandler, int i) {
        this.holder = focusHandler;
        this.position = i;
    }

    // 记录列表中指定位置的子视图
    public final void run() {
        DetailActivity.ItemFocusHandler handler = this.holder;
        int i = this.position;




        DetailActivity detailActivity = handler.outer;
        detailActivity.selectedChildView = detailActivity.itemRecyclerView.getLayoutManager().findViewByPosition(i);
    }
}
