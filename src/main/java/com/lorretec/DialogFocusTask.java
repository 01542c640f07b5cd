/*
 * A Runnable that, when run, moves keyboard focus to the positive button of the dialog it was
 * built with.
 */
package com.lorretec;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public final class DialogFocusTask implements Runnable {
    public final AlertDialog dialog;

    public DialogFocusTask(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final AlertDialog dialog = this.dialog;
        // Fails fast with an exception if the dialog is null.
        KotlinIntrinsics.checkNotNull(dialog, "$dialog");
        // getButton returns null before the dialog is shown, so this must run after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
    }
}
