/*
 * Runnable that moves input focus to the focusView of the given control listener's owner.
 */
package com.lorretec;

import com.github.tvbox.osc.player.controller.FloatVodController;

public final class FocusRequester implements Runnable{
    public final FloatVodController.ControlListener controller;
    public FocusRequester(FloatVodController.ControlListener controller) {
        this.controller = controller;
    }
    @Override
    public final void run() {
        // Needs controller, its owner and focusView to be non-null when run, or this throws
        // NullPointerException.
        controller.owner.focusView.requestFocus();
    }
}
