/*
 * Click handler that takes the player's current position as the start of the ending skip. It
 * stores the value in both the dialog's endTime field and its skip JSON, then refreshes the ending
 * display.
 */
package com.lorretec;

import android.view.View;

import org.json.JSONException;

/** Skip-time dialog: a click makes the current position the start of the ending (et counts seconds before the end). */
public final class EndingTimeClickListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public EndingTimeClickListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Remaining milliseconds are divided by 1000 and truncated. For example, a duration of
        // 600000 and a position of 540500 leave 59500, which gives et 59.
        int et = (int) ((dialog.controller.player.getDuration() - dialog.controller.player.getCurrentPosition()) / 1000);
        try {
            // skipInfo may be null; endTime is still set below, so the dialog shows the new value
            // either way.
            if (dialog.skipInfo != null) {
                dialog.skipInfo.put("et", et);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.endTime = et;
        dialog.refreshEndingTime(true);
    }
}
