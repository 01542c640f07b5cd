package com.lorretec;

import android.view.View;

public final class HideControlsRunnable implements Runnable {
    public final PlayerFragment fragment;

    public HideControlsRunnable(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    public final void run() {
        PlayerFragment playerFragment = this.fragment;
        playerFragment.controlsPanel.setVisibility(View.GONE);
        playerFragment.infoPanel.setVisibility(View.GONE);
        playerFragment.actionPanel.setVisibility(View.GONE);
    }
}
