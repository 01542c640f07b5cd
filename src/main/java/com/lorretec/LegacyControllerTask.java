package com.lorretec;

import androidx.media3.session.MediaControllerImplLegacy;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class LegacyControllerTask implements Runnable {

    public final MediaControllerImplLegacy controller;
    public final AtomicInteger pendingCount;
    public final List completed;
    public final List pending;
    public final int mode;

    public LegacyControllerTask(MediaControllerImplLegacy controller, AtomicInteger pendingCount, List completed, List pending, int mode) {
        this.controller = controller;
        this.pendingCount = pendingCount;
        this.completed = completed;
        this.pending = pending;
        this.mode = mode;
    }

    @Override
    public void run() {
        this.controller.OooO00o(this.pendingCount, this.completed, this.pending, this.mode);
    }
}
