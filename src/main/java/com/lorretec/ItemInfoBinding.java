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

    public ItemInfoBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = view;
        this.titleView = textView2;
        this.subtitleView = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
