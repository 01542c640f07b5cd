package com.lorretec;

import android.widget.TextView;

public final class FocusRunnable implements Runnable {
    public final FocusableHolder holder;

    public FocusRunnable(FocusableHolder sa) {
        this.holder = sa;
    }

    @Override
    public final void run() {
        FocusableHolder focusableHolder = this.holder;
        KotlinIntrinsics.checkNotNullParameter(focusableHolder, "");
        TextView textView = focusableHolder.textView;
        if (textView != null) {
            textView.setFocusable(true);
        }
    }
}
