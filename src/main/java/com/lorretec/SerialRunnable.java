/*
 * Stores the executor and the task it is given, and runs the task on whatever thread calls run.
 */
package com.lorretec;

/**
 * Runs one task of a {@link SerialExecutor}, then lets the executor start the queued one.
 */
public final class SerialRunnable implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;

    public SerialRunnable(SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // This is in finally, so a task that throws still starts the next queued one; the
            // exception still leaves run afterwards.
            executor.scheduleNext();
        }
    }
}
