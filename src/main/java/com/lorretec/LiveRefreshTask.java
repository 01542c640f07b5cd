/*
 * Runnable that calls refreshLive on the live play activity it was created with.
 */
package com.lorretec;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class LiveRefreshTask implements Runnable {
    public final LivePlayActivity activity;

    public LiveRefreshTask(LivePlayActivity livePlayActivity) {
        this.activity = livePlayActivity;
    }

    public final void run() {
        this.activity.refreshLive();
    }
}
