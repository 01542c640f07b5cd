/*
 * Click handler that opens a SelectDialog listing DohConfig.dohServers under a fixed title, with
 * the previously saved choice preselected. DohUrlSelectListener and StringDiffCallback, each built
 * with the owning SettingsFragment, are handed to the dialog's adapter.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import java.util.Objects;

public final class DnsDialogClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.owner;
        // Fails fast with NullPointerException when there is no owner, before the click is tracked
        // or any setting is read.
        Objects.requireNonNull(settingsFragment);
        ClickTracker.trackClick(view);
        // The index saved under "doh_url", defaulting to 0, becomes the preselected entry among
        // DohConfig.dohServers.
        int selectedIndex = CacheSettings.getInt("doh_url", 0);
        // The dialog is built on the fragment's context field.
        SelectDialog dialog = new SelectDialog(settingsFragment.context);
        TextView textView = dialog.findViewById(R.id.title);
        textView.setText("请选择安全DNS");
        dialog.setAdapter(new DohUrlSelectListener(settingsFragment), new StringDiffCallback(settingsFragment), DohConfig.dohServers, selectedIndex);
        dialog.show();
    }

    public DnsDialogClickListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
