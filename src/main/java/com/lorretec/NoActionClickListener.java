/*
 * A shared, stateless dialog click listener that ignores every click; INSTANCE spares creating one
 * per dialog.
 */
package com.lorretec;

import android.content.DialogInterface;

public final class NoActionClickListener implements DialogInterface.OnClickListener {
    public static final NoActionClickListener INSTANCE = new NoActionClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Intentionally does nothing.
    }
}
