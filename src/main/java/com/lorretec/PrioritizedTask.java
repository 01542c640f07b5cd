/*
 * Base for runnables that carry a priority and a sequence number, which stay null and 0 until the
 * creator assigns them.
 */
package com.lorretec;

/**
 * A task for {@link PriorityThreadPool}: its priority, and its sequence among equal priorities.
 */
public abstract class PrioritizedTask implements Runnable {
    public TaskOptions.Priority priority;
    public int sequence;
}
