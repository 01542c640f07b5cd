/*
 * Reads the player's position, stores it in whole seconds under st in the skip info and as the
 * dialog's startTime, then redraws the opening time.
 */
package com.lorretec;

import android.view.View;

import org.json.JSONException;

/** Skip-time dialog: a click makes the current position the end of the opening. */
public final class OpeningTimeClickListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public OpeningTimeClickListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Integer division truncates: a position of 95600 becomes 95.
        int st = (int) (dialog.controller.player.getCurrentPosition() / 1000);
        try {
            if (dialog.skipInfo != null) {
                dialog.skipInfo.put("st", st);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.startTime = st;
        dialog.refreshOpeningTime(true);
    }
}
