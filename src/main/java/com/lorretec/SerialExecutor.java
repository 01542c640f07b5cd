/*
 * Executor that runs one task at a time on a shared cached pool and holds at most one waiting
 * task; a task submitted while both slots are full is not kept. scheduleNext promotes the waiting
 * task and starts it.
 */
package com.lorretec;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    @Override
    public synchronized void execute(@NonNull Runnable r) {
        if (this.active == null) {
            this.active = new SerialRunnable(this, r);
            ExecutorHolder.CACHED_EXECUTOR.execute(this.active);
        } else if (this.pending == null) {
            this.pending = new SerialRunnable(this, r);
        }
    }

    public final synchronized void scheduleNext() {
        this.active = this.pending;
        this.pending = null;
        if (this.active != null) {
            ExecutorHolder.CACHED_EXECUTOR.execute(this.active);
        }
    }

    public Runnable active;
    public Runnable pending;
}
