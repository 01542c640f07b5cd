/*
 * Click handler that records the click and dismisses the BottomDialog it holds. It then calls that
 * dialog's confirmListener.onConfirm, so the callback runs after dismissal.
 */
package com.lorretec;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public ConfirmClickListener(BottomDialog bottomDialog) {
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        this.dialog.dismiss();
        this.dialog.confirmListener.onConfirm();
    }
}
