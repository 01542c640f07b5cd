package com.lorretec;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Intentionally does nothing.
    }
}
