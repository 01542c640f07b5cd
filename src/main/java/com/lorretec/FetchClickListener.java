/*
 * Click handler that starts a ReloadHomeTask for the given settings fragment through a TaskRequest
 * bound to the fragment's activity; a null fragment throws before any task starts.
 */
package com.lorretec;

import android.view.View;

import java.util.Objects;

public final class FetchClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public FetchClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        new TaskRequest(fragment.activity).start(new ReloadHomeTask(fragment));
    }
}
