package com.lorretec;

import android.content.DialogInterface;

public final class NoopDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoopDialogClickListener instance = new NoopDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingsFragment.mode;
    }
}
