/*
 * execute runs task.execute on a cached thread pool, which reuses idle threads and creates new
 * ones as needed. It then posts task.onSuccess with the result to the main thread through
 * MAIN_HANDLER. By default execute calls doInBackground and onSuccess calls onPostExecute, so a
 * task may override either pair.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts tasks to the main thread, and runs background tasks whose results go back to it.
 */
public final class TaskDispatcher {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    /** Work for a background thread; its result is handed to onSuccess on the main thread. */
    public abstract static class Task<T> {
        public T execute() {
            return doInBackground();
        }

        public void onSuccess(T result) {
            onPostExecute(result);
        }

        /** The work under the name SearchTask gives it. */
        public T doInBackground() {
            return null;
        }

        public void onPostExecute(T result) {
        }
    }

    /** Told when a task's work is done (SearchTask, once it has enough results). */
    public interface Callback<T> {
        void onFinish();
    }

    public static <T> void execute(final Task<T> task) {
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                // If execute throws, this runnable ends and onSuccess is never posted; a null
                // result is posted as it is.
                final T result = task.execute();
                post(new Runnable() {
                    @Override
                    public void run() {
                        task.onSuccess(result);
                    }
                });
            }
        });
    }
}
