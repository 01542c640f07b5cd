/*
 * Runs tasks on exactly three threads and keeps waiting work in a priority queue, so the
 * best-ranked queued task starts next. submit wraps each task in a comparable future before
 * executing it, and tasks must be PrioritizedTask instances for that to work.
 */
package com.lorretec;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 一个优先级线程池
 */
public class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool() {
        super(3, 3, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), new ThreadPoolProvider.RejectionHandler());
    }

    @Override
    public Future<?> submit(final Runnable task) {
        // Casting to PrioritizedTask throws ClassCastException for any other Runnable. The wrapper
        // is needed because the priority queue can only order Comparable entries.
        final PriorityFutureTask futureTask = new PriorityFutureTask((PrioritizedTask) task);
        execute(futureTask);
        return futureTask;
    }

    public static final class PriorityFutureTask extends FutureTask<PrioritizedTask> implements Comparable {
        public final PrioritizedTask runnable;

        public PriorityFutureTask(final PrioritizedTask runnable) {
            super(runnable, null);
            this.runnable = runnable;
        }

        // Higher priority first; equal priorities are ordered by sequence
        @Override
        public int compareTo(final Object o) {
            final PriorityFutureTask other = (PriorityFutureTask) o;
            final TaskOptions.Priority priority = runnable.priority;
            final TaskOptions.Priority otherPriority = other.runnable.priority;
            // Worked example: if this task's ordinal is 2 and the other's is 0, the result is 0 -
            // 2 = -2, so this task sorts first. With equal priorities and sequences 5 and 7, the
            // result is -2, so sequence 5 runs first.
            return priority == otherPriority
                ? runnable.sequence - other.runnable.sequence
                : otherPriority.ordinal() - priority.ordinal();
        }
    }
}
