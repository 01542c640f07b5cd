/*
 * Click handler that raises the subtitle size shown in the dialog by 2, capped at 60. It saves the
 * new size and tells the dialog's size listener.
 */
package com.lorretec;

import android.view.View;

public class FontSizeIncrementListener implements View.OnClickListener {
    public final BottomDialog dialog;

    public FontSizeIncrementListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int size = Integer.parseInt(this.dialog.subtitleSizeText.getText().toString()) + 2;
        // With 59 the sum is 61, which is clamped to 60. Text that is not an integer throws
        // NumberFormatException before anything is saved.
        if (size >= 60) {
            size = 60;
        }
        this.dialog.subtitleSizeText.setText(Integer.toString(size));
        CacheSettings.put("subtitle_text_size", size);
        this.dialog.subtitleSizeListener.onSizeChanged(size);
    }
}
