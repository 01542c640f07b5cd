/*
 * Future that is completed from outside: each setter forwards to the trusted future base and
 * returns true only if this call completed the future.
 */
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class SettableListenableFuture<V extends Object> extends AbstractFuture.TrustedFuture<V> {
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
    public boolean setFuture(ListenableFuture<? extends V> listenableResultFuture) {
        return super.setFuture(listenableResultFuture);
    }
}
