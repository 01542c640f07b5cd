package com.lorretec;

import android.widget.TextView;

public final class FocusRunnable implements Runnable {
    public final StoreHouseDialog holder;

    public FocusRunnable(StoreHouseDialog sa) {
        this.holder = sa;
    }

    @Override
    public final void run() {
        StoreHouseDialog focusableHolder = this.holder;
        KotlinIntrinsics.checkNotNullParameter(focusableHolder, "");
        TextView textView = focusableHolder.textView;
        if (textView != null) {
            textView.setFocusable(true);
        }
    }
}
