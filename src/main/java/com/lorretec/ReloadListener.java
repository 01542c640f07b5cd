/*
 * Holds a page fragment for a LoadSir reload callback, but onReload does nothing when the reload
 * view is clicked.
 */
package com.lorretec;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class ReloadListener implements Callback.OnReloadListener {
    public final BasePageFragment fragment;

    public ReloadListener(BasePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
    }
}
