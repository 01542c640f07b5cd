/*
 * Returning true consumes the long press, so the view's ordinary click does not also fire. The
 * dialog's startTime is zeroed even when there is no skip info, and the opening time is redrawn
 * afterwards.
 */
package com.lorretec;

import android.view.View;

import org.json.JSONObject;

/**
 * A long press sets the opening skip time back to zero, in the saved skip info when present and in
 * the dialog.
 */
public final class OpeningTimeLongClickListener implements View.OnLongClickListener {
    public final SkipTimeDialog owner;

    public OpeningTimeLongClickListener(SkipTimeDialog skipTimeDialog) {
        this.owner = skipTimeDialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            SkipTimeDialog skipTimeDialog = this.owner;
            KotlinIntrinsics.checkNotNullParameter(skipTimeDialog, "this$0");
            JSONObject skipInfo = skipTimeDialog.skipInfo;
            if (skipInfo != null) {
                // JSONObject.put can throw the checked JSONException, hence the catch below.
                skipInfo.put("st", 0);
            }
            // Set whatever the skip info held, so the dialog shows zero in every case.
            skipTimeDialog.startTime = 0;
            skipTimeDialog.refreshOpeningTime(true);
            return true;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so checked exceptions pass through
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
