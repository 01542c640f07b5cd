package com.lorretec;

import androidx.media3.session.MediaLibraryServiceLegacyStub;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Defers the bitmap completion check to the stub, passing the shared counter, target set, list and
 * future captured at construction.
 */
public final class ListLoadTask implements Runnable {
    public final SettableListenableFuture callback;
    public final AtomicInteger counter;
    public final List list;
    public final ImmutableSortedSet target;
    public final MediaLibraryServiceLegacyStub stub;

    public ListLoadTask(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, AtomicInteger atomicInteger, ImmutableSortedSet immutableSortedSet, List list, SettableListenableFuture settableListenableFuture) {
        this.stub = mediaLibraryServiceLegacyStub;
        this.counter = atomicInteger;
        this.target = immutableSortedSet;
        this.list = list;
        this.callback = settableListenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.stub.handleBitmapFuturesAllCompletedAndSetFuture(this.counter, this.target, this.list, this.callback);
    }
}
