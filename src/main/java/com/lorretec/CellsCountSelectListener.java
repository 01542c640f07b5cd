package com.lorretec;

import java.util.ArrayList;

public class CellsCountSelectListener implements SelectListAdapter.Callback {
    public final SettingsFragment fragment;
    public final ArrayList labels;
    public final SelectDialog dialog;

    public CellsCountSelectListener(SettingsFragment xc, ArrayList arrayList, SelectDialog oaVar) {
        this.fragment = xc;
        this.labels = arrayList;
        this.dialog = oaVar;
    }

    @Override
    public void onItemAction(Object obj, int position) {
        String value = (String) obj;
        CacheSettings.putInt("HOME_CELLS_COUNT", position + 1);
        this.fragment.countText.setText((CharSequence) this.labels.get(position));
        this.fragment.countValue = this.fragment.countText.getText().toString();
        this.dialog.dismiss();
    }

    @Override
    public String getLabel(Object obj) {
        return (String) obj;
    }
}
