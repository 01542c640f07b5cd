/*
 * A stateless cancel listener shared through one INSTANCE.
 */
package com.lorretec;

import android.content.DialogInterface;

/** The clear-history dialog's cancel button: it only closes the dialog. */
public final class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
    /**
     * With no fields, one object serves every clear-history dialog.
     */
    public static final ClearHistoryCancelListener INSTANCE = new ClearHistoryCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
