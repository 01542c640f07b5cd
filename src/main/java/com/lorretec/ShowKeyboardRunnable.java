/*
 * Brings up the soft keyboard for a view. If the view lacks focus, it first requests focus, using
 * the touch-mode variant in touch mode. It then asks the input method manager to show input for
 * the focused view.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View view = this.view;
        if (view != null) {
            if (!view.hasFocus()) {
                if (view.isInTouchMode()) {
                    view.requestFocusFromTouch();
                } else {
                    view.requestFocus();
                }
                // Focus may land on a child, so a found child becomes the target; otherwise the
                // original view is used.
                View findFocus = view.findFocus();
                if (findFocus != null) {
                    view = findFocus;
                }
            }
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
