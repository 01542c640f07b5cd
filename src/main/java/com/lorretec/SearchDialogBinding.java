/*
 * View binding for a search dialog that holds its root LinearLayout and its title, subtitle, input
 * and icon views, so callers can reach them without looking them up by id.
 */
package com.lorretec;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView subtitleView;

    public SearchDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
            @NonNull EditText inputText, @NonNull TextView labelText, @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
        this.root = rootLayout;
        this.titleView = titleText;
        this.inputField = inputText;
        this.iconView = iconImage;
        this.subtitleView = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootLayout argument, the top of the bound view tree.
        return this.root;
    }
}
