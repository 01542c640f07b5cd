/*
 * Keeps only the BottomDialog. styleListener and the context for the toast are read from it at
 * click time, so both may be set after this listener is created.
 */
package com.lorretec;

import android.view.View;
import android.widget.Toast;

public class WhiteSubtitleClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public WhiteSubtitleClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Dismisses the dialog first, then selects style 0 (white text) and confirms with a toast.
        this.dialog.dismiss();
        this.dialog.styleListener.onStyleChanged(0);
        Toast.makeText(this.dialog.getContext(), "设置样式成功", Toast.LENGTH_SHORT).show();
    }
}
