package com.lorretec;

import com.github.tvbox.osc.ui.dialog.GridFilterDialog;

/**
 * Filter dialog callback that keeps a reference to its CategoryGridFragment.
 */
public final class GridFilterListener implements GridFilterDialog.Callback {
    public final CategoryGridFragment owner;

    public GridFilterListener(CategoryGridFragment fragment) {
        owner = fragment;
    }

    /** The chosen filters changed: the category loads again. */
    @Override
    public void change() {
        owner.reload();
    }
}
