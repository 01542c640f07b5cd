/*
 * Runs one provider callback against a JS engine holder's context and scope and reports back
 * through shared arrays. A runtime failure is stored in errors[0] instead of being thrown. When
 * requested, lock[1] is set to true and threads waiting on the lock array are woken.
 */
package com.lorretec;

import java.util.Objects;

public final class ExecuteTask implements Runnable {
    public final JsSpider.JsEngineHolder holder;
    public final JsSpider.JsObjectProvider consumer;
    public final RuntimeException[] errors;
    public final boolean notifyWaiters;
    public final Object[] lock;

    @Override
    public final void run() {
        Objects.requireNonNull(holder);
        try {
            consumer.provide(holder.context, holder.getScope());
        } catch (RuntimeException e) {
            errors[0] = e;
        }
        // This also runs after a failure, so a waiter is woken either way and must check
        // errors[0].
        if (notifyWaiters) {
            synchronized (lock) {
                lock[1] = Boolean.TRUE;
                lock.notifyAll();
            }
        }
    }

    public ExecuteTask(JsSpider.JsEngineHolder holder, JsSpider.JsObjectProvider consumer, RuntimeException[] errors, boolean notifyWaiters, Object[] lock) {
        this.holder = holder;
        this.consumer = consumer;
        this.errors = errors;
        this.notifyWaiters = notifyWaiters;
        this.lock = lock;
    }
}
