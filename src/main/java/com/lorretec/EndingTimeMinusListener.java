/*
 * Click handler that lowers the dialog's ending skip time by one step.
 */
package com.lorretec;

import android.view.View;

/** Skip-time dialog: the ending's minus step. */
public final class EndingTimeMinusListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public EndingTimeMinusListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // false selects the decrease; the step size and any limits are handled inside
        // adjustEndTime.
        dialog.adjustEndTime(false);
    }
}
