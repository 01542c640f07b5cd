/*
 * Holds just a focus target and a back reference from its ControlListener, with no behaviour of
 * its own.
 */
package com.github.tvbox.osc.player.controller;

import android.view.View;

/** The floating player's controller of a video: only what FocusRequester reads, the view that takes the focus, reached from its control listener. */
public class FloatVodController {
    public View focusView;

    public static class ControlListener {
        /**
         * Starts null; nothing here sets it.
         */
        public FloatVodController owner;
    }
}
