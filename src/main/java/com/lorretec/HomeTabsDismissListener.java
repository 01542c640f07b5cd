/*
 * Dismiss listener that holds a ReorderDialogFragment. When the dialog closes, it passes that
 * fragment's adapter list to HomeTabs.saveHomeTabs, so the tab order the user arranged in the
 * dialog is what gets saved.
 */
package com.lorretec;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class HomeTabsDismissListener implements DialogInterface.OnDismissListener {
    public final ReorderDialogFragment fragment;

    public HomeTabsDismissListener(ReorderDialogFragment reorderDialogFragment) {
        this.fragment = reorderDialogFragment;
    }

    /**
     * Saves the adapter's current tab order when the dialog closes. With no adapter, or a list
     * that is not an ArrayList, saveHomeTabs receives null.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ReorderDialogFragment owner = this.fragment;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        HomeTabAdapter adapter = owner.adapter;
        // Read at dismiss time, so the list reflects every move made while the dialog was open.
        List items = adapter == null ? null : adapter.data;
        // The adapter's own list object is passed, not a copy of it.
        HomeTabs.saveHomeTabs(items instanceof ArrayList ? (ArrayList) items : null);
    }
}
