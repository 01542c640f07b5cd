/*
 * Runnable that delivers a completed Future's outcome to a ResultCallback, calling onSuccess with
 * the value or onFailure with the failure cause. It must run only after the future has finished,
 * because it reads the result without blocking.
 */
package com.lorretec;

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.google.common.util.concurrent.Futures;

public final class FutureCallback<V> implements Runnable {
    public final ResultCallback<? super V> callback;
    public final Future<V> future;

    public FutureCallback(Future<V> future, ResultCallback<? super V> resultCallback) {
        this.future = future;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        V value;
        Future<V> future = this.future;
        // Fast path for futures that expose internal failure access: a failure is reported without
        // the wrapping that get adds.
        if (future instanceof InternalFutureFailureAccess) {
            Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
            if (failure != null) {
                this.callback.onFailure(failure);
                return;
            }
        }
        try {
            // getDone throws IllegalStateException for a future that is not yet done; that
            // RuntimeException lands in the second catch and goes to onFailure.
            value = (V) Futures.getDone(this.future);
        } catch (ExecutionException e) {
            // Unwrapped, so the callback receives the exception the computation raised rather than
            // the ExecutionException.
            this.callback.onFailure(e.getCause());
            return;
        } catch (Error | RuntimeException e) {
            this.callback.onFailure(e);
            return;
        }
        this.callback.onSuccess(value);
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(FutureCallback.class.getSimpleName(), null);
        ResultCallback<? super V> resultCallback = this.callback;
        ToStringBuilder.ValueHolder valueHolder = new ToStringBuilder.ValueHolder(null);
        // Appends an unnamed holder to the builder's linked list and makes it the new tail, so the
        // callback is listed as a value.
        toStringBuilder.tail.next = valueHolder;
        toStringBuilder.tail = valueHolder;
        valueHolder.value = resultCallback;
        return toStringBuilder.toString();
    }
}
