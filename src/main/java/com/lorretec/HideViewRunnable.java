package com.lorretec;

import com.github.tvbox.osc.player.controller.LiveFloatController;

public final class HideViewRunnable implements Runnable {
    public final LiveFloatController controller;

    @Override
    public final void run() {
        // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
        controller.autoHideView.setVisibility(4);
    }

    public HideViewRunnable(LiveFloatController liveFloatController) {
        this.controller = liveFloatController;
    }
}
