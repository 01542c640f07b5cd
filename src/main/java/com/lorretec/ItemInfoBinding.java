/*
 * Holds a row's root view and its title and subtitle text views, so callers reach them directly.
 * getRoot returns the stored root.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemInfoBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public ItemInfoBinding(@NonNull View root, @NonNull TextView textView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
