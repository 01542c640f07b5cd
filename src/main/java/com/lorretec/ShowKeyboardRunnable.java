package com.lorretec;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;

public class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        Map<String, Void> map;
        View view = this.view;
        if (view != null) {
            // Focus is requested only when the view lacks it. In touch mode, requestFocusFromTouch
            // is used instead of plain requestFocus.
            if (!view.hasFocus()) {
                map = StatusBarUtils.navBarViewNames;
                if (view.isInTouchMode()) {
                    view.requestFocusFromTouch();
                } else {
                    view.requestFocus();
                }
                // If focus moved to a descendant, the keyboard is opened for that descendant.
                View findFocus = view.findFocus();
                if (findFocus != null) {
                    view = findFocus;
                }
            }
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
            }
        }
    }
}
