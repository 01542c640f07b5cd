package com.lorretec;

import java.util.Objects;

/**
 * Runs a JS callback with the engine and its object. Any RuntimeException is stored in errors[0]
 * instead of being thrown.
 */
public final class ExecuteTask implements Runnable {
    public final JsSpider.JsEngineHolder request;
    public final JsSpider.JsObjectProvider consumer;
    public final RuntimeException[] errors;
    public final boolean notifyWaiters;
    public final Object[] lock;

    @Override
    public final void run() {
        JsSpider.JsEngineHolder holder = request;
        JsSpider.JsObjectProvider consumer1 = consumer;
        RuntimeException[] errors1 = errors;
        boolean notifyWaiters1 = notifyWaiters;
        Object[] lock1 = lock;

        Objects.requireNonNull(holder);
        try {
            consumer1.provide(holder.context, holder.getScope());
        } catch (RuntimeException e) {
            errors1[0] = e;
        }
        // Waiters are signalled even when the callback failed. lock[1] is set under the monitor
        // before notifyAll, so a woken waiter sees TRUE.
        if (notifyWaiters1) {
            synchronized (lock1) {
                lock1[1] = Boolean.TRUE;
                lock1.notifyAll();
            }
        }
    }

    public ExecuteTask(JsSpider.JsEngineHolder holder, JsSpider.JsObjectProvider consumer, RuntimeException[] errors, boolean notifyWaiters, Object[] lock) {
        this.request = holder;
        this.consumer = consumer;
        this.errors = errors;
        this.notifyWaiters = notifyWaiters;
        this.lock = lock;
    }
}
