/*
 * A click asks the dialog to adjust the opening's start time, true choosing the plus direction.
 */
package com.lorretec;

import android.view.View;

/** Skip-time dialog: the opening's plus step. */
public final class OpeningTimePlusListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public OpeningTimePlusListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.adjustStartTime(true);
    }
}
