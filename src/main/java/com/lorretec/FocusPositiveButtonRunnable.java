package com.lorretec;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class FocusPositiveButtonRunnable implements Runnable {
    public final AlertDialog dialog;

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog alertDialog = this.dialog;
        // Run this only after the dialog is shown, so the button exists.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
    }

    public FocusPositiveButtonRunnable(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
