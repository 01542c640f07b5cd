/*
 * Handles picks from the home-cells count dialog: it stores the choice, shows its label in the
 * settings fragment and closes the dialog.
 */
package com.lorretec;

import java.util.ArrayList;

public class CellsCountSelectListener implements SelectListAdapter.Callback {
    public final SettingsFragment fragment;
    public final ArrayList labels;
    public final SelectDialog dialog;

    public CellsCountSelectListener(SettingsFragment fragment, ArrayList labels, SelectDialog dialog) {
        this.fragment = fragment;
        this.labels = labels;
        this.dialog = dialog;
    }

    @Override
    public void onItemAction(Object label, int position) {
        // Positions are zero-based while the stored count starts at one, so picking the third
        // entry (position 2) saves 3.
        CacheSettings.putInt("HOME_CELLS_COUNT", position + 1);
        this.fragment.countText.setText((CharSequence) this.labels.get(position));
        // countValue is read back from the view after setText, so it holds the label exactly as
        // displayed.
        this.fragment.countValue = this.fragment.countText.getText().toString();
        this.dialog.dismiss();
    }

    @Override
    public String getLabel(Object label) {
        return (String) label;
    }
}
