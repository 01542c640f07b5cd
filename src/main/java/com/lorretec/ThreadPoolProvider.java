package com.lorretec;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Parts shared by the app's thread pools.
 */
public final class ThreadPoolProvider {

    /** Rejects a task that a pool can no longer take, with RejectedExecutionException. */
    public static class RejectionHandler extends ThreadPoolExecutor.AbortPolicy {
    }
}
