/*
 * Stand-in for the page-state callback of com.kingja's loadsir, which no registry serves: a page
 * state names the layout it shows, and a reload listener hears a tap on that page.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    protected abstract int onCreateView();

    /** The state page, made from its layout; a tap on it goes to the reload listener. */
    public View getRootView(Context context, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), null);
        view.setOnClickListener(listener::onReload);
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
