/*
 * Click handler that raises the dialog's ending skip time by one step.
 */
package com.lorretec;

import android.view.View;

/** Skip-time dialog: the ending's plus step. */
public final class EndingTimePlusListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public EndingTimePlusListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // true selects the increase; the step size and any limits are handled inside
        // adjustEndTime.
        dialog.adjustEndTime(true);
    }
}
