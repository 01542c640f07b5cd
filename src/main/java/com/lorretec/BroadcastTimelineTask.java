package com.lorretec;

import androidx.media3.common.Timeline;
import androidx.media3.session.MediaSessionLegacyStub;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BroadcastTimelineTask implements Runnable {
    public final MediaSessionLegacyStub.ControllerLegacyCbForBroadcast broadcast;
    public final AtomicInteger counter;
    public final List controllers;
    public final List items;
    public final Timeline timeline;

    public BroadcastTimelineTask(MediaSessionLegacyStub.ControllerLegacyCbForBroadcast controllerLegacyCbForBroadcast, AtomicInteger atomicInteger, List list, List list2, Timeline timeline) {
        this.broadcast = controllerLegacyCbForBroadcast;
        this.counter = atomicInteger;
        this.controllers = list;
        this.items = list2;
        this.timeline = timeline;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.broadcast.OooO00o(this.counter, this.controllers, this.items, this.timeline);
    }
}
