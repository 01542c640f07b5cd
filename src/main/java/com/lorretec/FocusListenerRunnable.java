package com.lorretec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.view.ChoosePlayPopUp;

public final class FocusListenerRunnable implements Runnable {
    public final ChoosePlayPopUp popUp;

    public FocusListenerRunnable(ChoosePlayPopUp choosePlayPopUp) {
        this.popUp = choosePlayPopUp;
    }

    public final void run() {
        ChoosePlayPopUp choosePlayPopUp = this.popUp;
        int i = ChoosePlayPopUp.DEFAULT_STATE;
        KotlinIntrinsics.checkNotNullParameter(choosePlayPopUp, "this$0");
        RecyclerView recyclerView = choosePlayPopUp.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int childCount = layoutManager.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View childAt = layoutManager.getChildAt(i2);
                    if (childAt != null) {
                        childAt.setOnFocusChangeListener(new FocusDelayHideListener(choosePlayPopUp));
                    }
                }
            }
        }
    }
}
