/*
 * Stores one NoArgFunction, set at construction and never replaced.
 */
package com.lorretec;

/**
 * Holds the callback that an AppExitTask runs.
 */
public final class TaskHost {
    public final NoArgFunction<?> callback;

    public TaskHost(NoArgFunction<?> callback) {
        this.callback = callback;
    }
}
