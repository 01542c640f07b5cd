/*
 * Threading contract that each startup implements; toWait and toNotify pair up across threads.
 */
package com.lorretec;

/**
 * A startup's part in a run: whether it is created on the main thread, whether the main thread
 * waits for it, and its wait for its dependencies (toWait blocks until each has called toNotify).
 */
public interface Dispatcher {
    boolean callCreateOnMainThread();

    boolean waitOnMainThread();

    void toWait();

    void toNotify();
}
