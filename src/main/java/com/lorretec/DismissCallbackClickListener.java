/*
 * Throttles the click, dismisses the BottomDialog and then calls its callback's onConfirm;
 * callback must be set before any click.
 */
package com.lorretec;

import android.view.View;

public class DismissCallbackClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissCallbackClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        this.dialog.dismiss();
        this.dialog.callback.onConfirm();
    }
}
