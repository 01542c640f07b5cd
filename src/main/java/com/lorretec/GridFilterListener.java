package com.lorretec;

import com.github.tvbox.osc.ui.dialog.GridFilterDialog;

/**
 * Filter dialog callback that keeps a reference to its FilterController.
 */
public final class GridFilterListener implements GridFilterDialog.Callback {
    public final FilterController owner;

    public GridFilterListener(FilterController controller) {
        owner = controller;
    }

    /** The chosen filters changed: the category loads again. */
    @Override
    public void change() {
        owner.reload();
    }
}
