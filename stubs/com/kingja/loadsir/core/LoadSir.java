/*
 * Stand-in for the entry of com.kingja's loadsir (page-state library, not served): wraps a page's
 * view so that a state page (loading, ...) can stand in its place. Only the members the app calls.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    public static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /**
     * Unlike loadsir, no default callback's page is shown here.
     */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, listener);
    }
}
