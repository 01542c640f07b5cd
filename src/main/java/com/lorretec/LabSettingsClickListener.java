package com.lorretec;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class LabSettingsClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public LabSettingsClickListener(SettingsFragment baseFragment) {
        this.owner = baseFragment;
    }

    public final void onClick(View view) {
        Fragment fragment = this.owner;
        Objects.requireNonNull(fragment);
        // getActivity() is null while the fragment is detached. Each click builds a new
        // LabSettingsDialog.
        LabSettingsDialog labSettingsView = new LabSettingsDialog(fragment.getActivity());
        labSettingsView.show();
    }
}
