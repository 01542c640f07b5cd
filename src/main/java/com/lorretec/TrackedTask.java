/*
 * Wraps an action so its tracker is told, by tag, when the action ends, normally or by exception.
 */
package com.lorretec;

import java.util.Objects;

public final class TrackedTask implements Runnable {
    public final TaskTracker tracker;
    public final Runnable action;
    public final String tag;

    public TrackedTask(TaskTracker tracker, Runnable action, String tag) {
        this.tracker = tracker;
        this.action = action;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Fails before the action runs if no tracker is set.
        Objects.requireNonNull(this.tracker);
        try {
            this.action.run();
        } finally {
            this.tracker.onFinished(this.tag);
        }
    }
}
