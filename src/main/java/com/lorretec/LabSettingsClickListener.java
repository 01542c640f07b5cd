/*
 * Opens a fresh lab settings dialog in the settings fragment's activity whenever the bound view is
 * clicked.
 */
package com.lorretec;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class LabSettingsClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public LabSettingsClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        Fragment fragment = this.owner;
        // Fails fast if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        // getActivity() is null while the fragment is detached. Each click builds a new
        // LabSettingsDialog.
        LabSettingsDialog labSettingsDialog = new LabSettingsDialog(fragment.getActivity());
        labSettingsDialog.show();
    }
}
