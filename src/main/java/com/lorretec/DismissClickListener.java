/*
 * Click handler that dismisses the ReorderDialogFragment it was built with.
 */
package com.lorretec;

import android.view.View;

import java.util.List;

public final class DismissClickListener implements View.OnClickListener {
    public final ReorderDialogFragment dialog;

    public DismissClickListener(ReorderDialogFragment reorderDialogFragment) {
        this.dialog = reorderDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ReorderDialogFragment dialog = this.dialog;
        // Throws at once if the held dialog reference is null, before dismiss is reached.
        KotlinIntrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
