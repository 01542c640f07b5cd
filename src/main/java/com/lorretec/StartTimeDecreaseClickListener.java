/*
 * Click handler holding a SkipTimeDialog; each click calls adjustStartTime(false) on that dialog,
 * so every press runs that single adjustment once.
 */
package com.lorretec;

import android.view.View;

public final class StartTimeDecreaseClickListener implements View.OnClickListener {
    public final SkipTimeDialog dialog;

    public StartTimeDecreaseClickListener(SkipTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SkipTimeDialog skipTimeDialog = this.dialog;
        KotlinIntrinsics.checkNotNullParameter(skipTimeDialog, "this$0");
        // The dialog must be non-null; it is checked before adjustStartTime runs with false.
        skipTimeDialog.adjustStartTime(false);
    }
}
