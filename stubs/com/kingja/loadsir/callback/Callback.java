/*
 * Stand-in for the page-state callback of com.kingja's loadsir, which no registry serves: a page
 * state names the layout it shows, and a reload listener hears a tap on that page.
 */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
