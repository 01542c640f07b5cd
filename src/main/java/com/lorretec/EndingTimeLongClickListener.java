/*
 * Long-press handler that clears the ending skip time in both the dialog's skipInfo JSON and its
 * endTime field, then redraws the ending display.
 */
package com.lorretec;

import android.view.View;

import org.json.JSONException;

/** Skip-time dialog: a long press sets the ending skip time back to zero. */
public final class EndingTimeLongClickListener implements View.OnLongClickListener {
    public final SkipTimeDialog dialog;

    public EndingTimeLongClickListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            if (dialog.skipInfo != null) {
                dialog.skipInfo.put("et", 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.endTime = 0;
        dialog.refreshEndingTime(true);
        // Returning true consumes the long press, so the view's click listener does not also fire
        // and set a new ending time.
        return true;
    }
}
