/*
 * Runnable that attaches a new FocusDelayHideListener, bound to the popup, to each child view its
 * RecyclerView's layout manager currently holds.
 */
package com.lorretec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class FocusListenerRunnable implements Runnable {
    public final ChoosePlayPopUp popUp;

    public FocusListenerRunnable(ChoosePlayPopUp popUp) {
        this.popUp = popUp;
    }

    public final void run() {
        ChoosePlayPopUp popUp = this.popUp;
        KotlinIntrinsics.checkNotNullParameter(popUp, "this$0");
        RecyclerView recyclerView = popUp.recyclerView;
        // A missing RecyclerView or layout manager makes the run do nothing.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Only children currently attached to the layout manager are covered; views
                // attached after this run keep whatever focus listener they had.
                int childCount = layoutManager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layoutManager.getChildAt(i);
                    // Null children are skipped rather than failing the loop.
                    if (child != null) {
                        child.setOnFocusChangeListener(new FocusDelayHideListener(popUp));
                    }
                }
            }
        }
    }
}
