/*
 * Runnable that hides the player fragment's controls, info and action panels using GONE, so they
 * also free their layout space.
 */
package com.lorretec;

import android.view.View;

public final class HideControlsRunnable implements Runnable {
    public final PlayerFragment fragment;

    public HideControlsRunnable(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        PlayerFragment fragment = this.fragment;
        fragment.controlsPanel.setVisibility(View.GONE);
        fragment.infoPanel.setVisibility(View.GONE);
        fragment.actionPanel.setVisibility(View.GONE);
    }
}
