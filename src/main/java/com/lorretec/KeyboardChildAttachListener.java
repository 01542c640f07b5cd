/*
 * Watches a RecyclerView's children and, as each one attaches, gives focusable views that have no
 * focus listener the keyboard's shared focus-change listener. Detaching does nothing.
 */
package com.lorretec;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

public class KeyboardChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final SearchKeyboard keyboard;

    public KeyboardChildAttachListener(SearchKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The null check keeps a focus handler that is already set on a view from being replaced.
        if (view.isFocusable() && view.getOnFocusChangeListener() == null) {
            view.setOnFocusChangeListener(this.keyboard.focusChangeListener);
        }
    }
}
