package com.lorretec;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public CancelClickListener(SkipTimeDialog skipTimeDialog) {
        this.dialog = skipTimeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SkipTimeDialog skipTimeDialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(skipTimeDialog, "this$0");
        // The dialog must be non-null; it is checked before adjustStartTime runs with false.
        skipTimeDialog.adjustStartTime(false);
    }
}
