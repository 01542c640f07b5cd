/*
 * A single-method callback in which the finished task is known only by its tag.
 */
package com.lorretec;

/**
 * Told when a tracked task has finished, by its tag.
 */
public interface TaskTracker {
    void onFinished(String tag);
}
