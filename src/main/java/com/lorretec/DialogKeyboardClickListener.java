/*
 * Click handler that closes the inline text entry of a file chooser dialog. It hides the soft
 * keyboard, removes the entry frame from view and, when the dialog is in d-pad mode, moves focus
 * to the neutral button. The dialog is fetched from the show listener on every use rather than
 * held here.
 */
package com.lorretec;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.obsez.android.lib.filechooser.internals.UiUtil;
import com.obsez.android.lib.filechooser.onShowListener;

public final class DialogKeyboardClickListener implements View.OnClickListener {
    public final onShowListener listener;
    public final EditText editText;
    public final FrameLayout layout;

    public DialogKeyboardClickListener(onShowListener listener, EditText editText, FrameLayout layout) {
        this.listener = listener;
        this.editText = editText;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        onShowListener showListener = this.listener;
        EditText input = this.editText;
        FrameLayout frame = this.layout;
        UiUtil.hideKeyboardFrom(((ChooserDialog) showListener._c.get())._context, input);
        // Gone, so the frame also stops taking layout space.
        frame.setVisibility(View.GONE);
        frame.clearFocus();
        // In d-pad mode, focus goes to the neutral button right after the frame drops it, and the
        // list becomes focusable so navigation can reach it.
        if (((ChooserDialog) showListener._c.get())._enableDpad) {
            Button button = ((ChooserDialog) showListener._c.get())._neutralBtn;
            button.setFocusable(true);
            button.requestFocus();
            ((ChooserDialog) showListener._c.get())._list.setFocusable(true);
        }
    }
}
