package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Makes the completion methods public. Each returns the superclass flag, which callers may ignore.
 */
public final class SettableListenableFuture<V extends Object> extends AbstractFutures.TrustedFuture<V> {
    @Override
    @CanIgnoreReturnValue
    public boolean set(V v) {
        return super.set(v);
    }

    @Override
    @CanIgnoreReturnValue
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    @CanIgnoreReturnValue
    public boolean setFuture(ListenableResultFuture<? extends V> listenableResultFuture) {
        return super.setFuture(listenableResultFuture);
    }
}
