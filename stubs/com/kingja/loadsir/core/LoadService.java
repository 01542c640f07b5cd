/*
 * Stand-in for loadsir's LoadService: a frame holding the page's view, on which a state page (made
 * from the state callback's layout) is shown, or the page itself again after showSuccess.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    public final FrameLayout loadLayout;
    public final View target;
    public final Callback.OnReloadListener listener;
    public View stateView;

    public LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        this.loadLayout = new FrameLayout(target.getContext());
        // The page view goes straight into the new frame, which nothing attaches; loadsir puts its
        // frame where the view was.
        loadLayout.addView(target);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    public void showCallback(Class<? extends Callback> state) {
        showSuccess();
        try {
            stateView = state.newInstance().getRootView(target.getContext(), listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        target.setVisibility(View.INVISIBLE);
        loadLayout.addView(stateView);
    }

    public void showSuccess() {
        if (stateView != null) {
            loadLayout.removeView(stateView);
            stateView = null;
        }
        target.setVisibility(View.VISIBLE);
    }
}
