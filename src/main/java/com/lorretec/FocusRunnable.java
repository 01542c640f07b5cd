/*
 * Deferred task that makes the store house dialog's title view focusable, and does nothing when
 * the dialog has no title view yet.
 */
package com.lorretec;

import android.widget.TextView;

public final class FocusRunnable implements Runnable {
    public final StoreHouseDialog dialog;

    public FocusRunnable(StoreHouseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        StoreHouseDialog dialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(dialog, "");
        TextView titleView = dialog.titleView;
        if (titleView != null) {
            titleView.setFocusable(true);
        }
    }
}
