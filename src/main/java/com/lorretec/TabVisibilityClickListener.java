/*
 * Flips the visible flag of the HomeTabBean at the clicked position in the fragment's adapter data
 * and redraws only that row, so a second click undoes the first. Returning true marks the click
 * handled.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.HomeTabBean;

/** Home-tab settings: clicking a tab's row shows or hides that tab. */
public final class TabVisibilityClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ReorderDialogFragment fragment;

    public TabVisibilityClickListener(ReorderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        HomeTabBean tab = (HomeTabBean) fragment.adapter.data.get(position);
        tab.visible = !tab.visible;
        adapter.notifyItemChanged(position);
        return true;
    }
}
