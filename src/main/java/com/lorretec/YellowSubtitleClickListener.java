/*
 * Handles the yellow option of the subtitle BottomDialog. It reads styleListener and the context
 * from the dialog at click time, so both may be set after this listener is created.
 */
package com.lorretec;

import android.view.View;
import android.widget.Toast;

public class YellowSubtitleClickListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public YellowSubtitleClickListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Style 1 is yellow text. The dialog is already dismissed when the listener runs.
        this.dialog.styleListener.onStyleChanged(1);
        Toast.makeText(this.dialog.getContext(), "设置样式成功", Toast.LENGTH_SHORT).show();
    }
}
