/*
 * Throttles the click, dismisses the BottomDialog and then runs its actionListener, which must be
 * set before any click.
 */
package com.lorretec;

import android.view.View;

public class DismissActionClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public DismissActionClickListener(final BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        ClickTracker.trackClick(view);
        dialog.dismiss();
        dialog.actionListener.onAction();
    }
}
