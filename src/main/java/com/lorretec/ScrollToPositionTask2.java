package com.lorretec;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Posted task that scrolls the holder's list. The index is read from the IntRef when the task
 * runs, not when it is created, so later writes to it still take effect.
 */
public final class ScrollToPositionTask2 implements Runnable {
    public final LiveSourceDialog owner;
    public final IntRef index;

    public ScrollToPositionTask2(LiveSourceDialog recyclerHolder, IntRef intRef) {
        this.owner = recyclerHolder;
        this.index = intRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveSourceDialog recyclerHolder = this.owner;
        IntRef intRef = this.index;
        KotlinIntrinsics.checkNotNullParameter(recyclerHolder, "this$0");
        KotlinIntrinsics.checkNotNullParameter(intRef, "$index");
        TvRecyclerView tvRecyclerView = recyclerHolder.recyclerView;
        // The holder's view may be null by the time the task runs. The scroll is then skipped.
        if (tvRecyclerView != null) {
            tvRecyclerView.scrollToPosition(intRef.element);
        }
    }
}
