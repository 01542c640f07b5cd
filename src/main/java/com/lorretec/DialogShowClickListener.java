/*
 * Click listener that opens a new AboutDialog built from the settings fragment's context each time
 * it is clicked.
 */
package com.lorretec;

import android.view.View;

import java.util.Objects;

public final class DialogShowClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public DialogShowClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        AbstractFragment host = this.fragment;
        Objects.requireNonNull(host);
        // A null fragment throws NullPointerException before any dialog is created.
        new AboutDialog(host.context).show();
    }
}
