package com.lorretec;

/**
 * Options of a task run by {@link PriorityThreadPool}.
 */
public final class TaskOptions {

    /** Task priority; a later constant runs first. */
    public enum Priority {
    }
}
