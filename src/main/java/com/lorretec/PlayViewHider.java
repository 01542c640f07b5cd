/*
 * Hides the activity's two subtitle-selection views and its audio-selection view by setting each
 * to GONE, which also drops them from layout. As with any View change, run must execute on the
 * thread that owns these views.
 */
package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.ui.activity.PlayActivity;

public final class PlayViewHider implements Runnable {

    public final PlayActivity activity;

    public PlayViewHider(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayActivity activity = this.activity;

        activity.subSelectedLeftView.setVisibility(View.GONE);
        activity.subSelectedRightView.setVisibility(View.GONE);
        activity.audioSelectedView.setVisibility(View.GONE);
    }
}
