/*
 * The clear-cache dialog's cancel listener, shared as one INSTANCE, whose onClick acts on neither
 * the dialog nor the cache.
 */
package com.lorretec;

import android.content.DialogInterface;

public final class ClearCacheCancelClickListener implements DialogInterface.OnClickListener {
    public static final ClearCacheCancelClickListener INSTANCE = new ClearCacheCancelClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = SettingsFragment.mode;
    }
}
