/*
 * A Future that also takes listener callbacks, each paired with the executor it should run on.
 */
package com.lorretec;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@DoNotMock("Use the methods in Futures (like immediateFuture) or SettableFuture")
public interface ListenableResultFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
