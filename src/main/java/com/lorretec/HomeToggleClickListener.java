/*
 * Click handler that flips the settings fragment's homeMode between 0 and 1. It shows the label
 * that matches the new mode and saves the mode under home_activity.
 */
package com.lorretec;

import android.view.View;
import android.widget.TextView;

public final class HomeToggleClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final TextView textView;

    public HomeToggleClickListener(SettingsFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment owner = this.fragment;
        TextView label = this.textView;
        // Only 0 moves to 1; any other value goes to 0, so after one click the mode is always 0 or
        // 1.
        if (owner.homeMode == 0) {
            owner.homeMode = 1;
            label.setText("首选直播");
        } else {
            owner.homeMode = 0;
            label.setText("首选点播");
        }
        // The saved value is the mode after the flip, read back from the fragment.
        CacheSettings.put("home_activity", owner.homeMode);
    }
}
