/*
 * Confirm listener for the clear-cache dialog, holding the SettingsFragment it was created for.
 */
package com.lorretec;

import android.content.DialogInterface;

/** Clearing the cache was confirmed: the HTTP cache table (API responses and lines) is emptied. */
public final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ClearCacheConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Works on the one store instance kept in InstanceHolder, not on a new store.
        KeyValueStore.InstanceHolder.INSTANCE.deleteAll();
    }
}
