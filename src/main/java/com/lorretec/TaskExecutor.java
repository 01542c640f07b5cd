/*
 * Executor that hands every submitted runnable to TaskDispatcher.post.
 */
package com.lorretec;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    @Override
    public void execute(@NonNull Runnable runnable) {
        TaskDispatcher.post(runnable);
    }
}
