package com.lorretec;

import androidx.appcompat.app.AlertDialog;

public final class FocusPositiveButtonRunnable implements Runnable {
    public final AlertDialog dialog;

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog alertDialog = this.dialog;
        int id = SettingsFragment.mode;
        // -1 is DialogInterface.BUTTON_POSITIVE. Run this only after the dialog is shown, so the
        // button exists.
        alertDialog.getButton(-1).requestFocus();
    }

    public FocusPositiveButtonRunnable(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
