package com.lorretec;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main thread.
 */
public final class TaskDispatcher {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
