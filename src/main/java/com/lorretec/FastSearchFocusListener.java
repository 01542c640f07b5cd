/*
 * Makes each row attached to the fast search list focusable and wires it to the activity's shared
 * focus listener. When the row detaches, the listener is cleared so detached views stop reporting
 * focus changes.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.FastSearchActivity;

public class FastSearchFocusListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final FastSearchActivity activity;

    public FastSearchFocusListener(FastSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        view.setFocusable(true);
        view.setOnFocusChangeListener(this.activity.focusChangeListener);
        // The cast assumes every child of this list is a TextView; any other child type throws
        // ClassCastException.
        TextView textView = (TextView) view;
        if (textView.getText() == "") {
            textView.requestFocus();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.setOnFocusChangeListener(null);
    }
}
