/*
 * Carries a LiveSourceDialog and an IntRef into a posted task. run() reads both, checks them, and
 * scrolls the dialog's recyclerView to the IntRef's element.
 */
package com.lorretec;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Posted task that scrolls the holder's list. The index is read from the IntRef when the task
 * runs, not when it is created, so later writes to it still take effect.
 */
public final class RecyclerHolderScrollTask implements Runnable {
    public final LiveSourceDialog holder;
    public final IntRef index;

    /**
     * Stores references only. Nothing is read until run(), so the dialog's view and the index may
     * both change before then.
     */
    public RecyclerHolderScrollTask(LiveSourceDialog liveSourceDialog, IntRef intRef) {
        this.holder = liveSourceDialog;
        this.index = intRef;
    }

    @Override
    public final void run() {
        LiveSourceDialog liveSourceDialog = this.holder;
        IntRef intRef = this.index;
        KotlinIntrinsics.checkNotNullParameter(liveSourceDialog, "this$0");
        KotlinIntrinsics.checkNotNullParameter(intRef, "$index");
        TvRecyclerView tvRecyclerView = liveSourceDialog.recyclerView;
        // The holder's view may be null by the time the task runs. The scroll is then skipped.
        if (tvRecyclerView != null) {
            tvRecyclerView.scrollToPosition(intRef.element);
        }
    }
}
