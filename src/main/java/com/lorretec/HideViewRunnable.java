/*
 * Runnable that, when run, makes the given live float controller's auto-hide view invisible; like
 * any view change, it must run on the view's UI thread.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFloatController;

public final class HideViewRunnable implements Runnable {
    public final LiveFloatController controller;

    @Override
    public final void run() {
        // The view is hidden but keeps its layout space.
        controller.autoHideView.setVisibility(View.INVISIBLE);
    }

    public HideViewRunnable(LiveFloatController controller) {
        this.controller = controller;
    }
}
