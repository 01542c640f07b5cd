/*
 * Confirm handler for a reset. It clears every stored preference except one key, empties the
 * key-value store and all database tables, and then restarts home from the fragment's activity.
 */
package com.lorretec;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.github.tvbox.osc.ui.activity.HomeActivity;

/**
 * Resetting the app was confirmed: the settings, the HTTP cache table and the database are
 * emptied, then home starts again. The trial's use time stays, so a reset does not restart it.
 */
public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ResetConfirmListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = CacheSettings.prefs().edit();
        for (String key : CacheSettings.prefs().getAll().keySet()) {
            // The key named by HomeActivity.dataPath is the only one kept. Every other key is
            // queued for removal in the same editor.
            if (!key.equals(HomeActivity.dataPath)) {
                editor.remove(key);
            }
        }
        // commit() writes synchronously, so the preferences are cleared before the other stores
        // are emptied.
        editor.commit();
        KeyValueStore.InstanceHolder.INSTANCE.deleteAll();
        AppDatabase.getInstance().clearAllTables();
        // Runs last, after every store has been cleared.
        ActivityNavigator.restartHome(fragment.getActivity());
    }
}
