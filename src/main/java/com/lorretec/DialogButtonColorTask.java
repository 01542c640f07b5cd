/*
 * Recolours the file chooser dialog's neutral button and one other given button according to the
 * dialog's choose mode. In mode 1, both buttons get a fixed disabled colour on their text and a
 * colour filter on their left drawable. In any other mode, the filters are cleared and the text
 * returns to the supplied default colour.
 */
package com.lorretec;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.obsez.android.lib.filechooser.onShowListener;


public final class DialogButtonColorTask implements Runnable {
    public final onShowListener listener;
    public final Button button;
    public final int defaultColor;

    @Override
    public final void run() {
        onShowListener listenerThis = listener;
        Button button = this.button;
        int defaultColor = this.defaultColor;

        // Only mode 1 gets the disabled look; every other value restores the default.
        if (((ChooserDialog) listenerThis._c.get())._chooseMode == 1) {
            int disabledColor = 0x80808080;
            // SRC_IN paints the drawable's visible pixels in the disabled colour while keeping its
            // shape.
            PorterDuffColorFilter disabledFilter = new PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);

            Button neutralBtn = ((ChooserDialog) listenerThis._c.get())._neutralBtn;
            Drawable[] neutralDrawables = neutralBtn.getCompoundDrawables();
            // Index 0 is the left compound drawable, and it must be present, because
            // getCompoundDrawables gives null for an unset slot.
            neutralDrawables[0].setColorFilter(disabledFilter);

            ((ChooserDialog) listenerThis._c.get())._neutralBtn.setTextColor(disabledColor);

            button.getCompoundDrawables()[0].setColorFilter(disabledFilter);
            button.setTextColor(disabledColor);
        } else {
            Button neutralBtn = ((ChooserDialog) listenerThis._c.get())._neutralBtn;
            Drawable[] neutralDrawables = neutralBtn.getCompoundDrawables();
            // Clearing the filter brings back the drawable's own colours.
            neutralDrawables[0].clearColorFilter();

            ((ChooserDialog) listenerThis._c.get())._neutralBtn.setTextColor(defaultColor);

            button.getCompoundDrawables()[0].clearColorFilter();
            button.setTextColor(defaultColor);
        }
    }

    public DialogButtonColorTask(onShowListener listener, Button button, int defaultColor) {
        this.listener = listener;
        this.button = button;
        this.defaultColor = defaultColor;
    }
}
