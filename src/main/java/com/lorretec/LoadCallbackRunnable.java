/*
 * Runs MediaLoader.load on whichever thread calls run, then posts the outcome to the main thread:
 * onSuccess with the result, or onError with any exception from loading. With a null callback the
 * load still runs and the outcome is dropped. Exceptions thrown by the callbacks occur later on
 * the main thread and are not caught here.
 */
package com.lorretec;

public class LoadCallbackRunnable implements Runnable {
    public final String url;
    public final MediaLoader.LoadCallback callback;

    public LoadCallbackRunnable(String url, MediaLoader.LoadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            LoadResult result = MediaLoader.load(url);
            if (callback != null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                };
                AppTaskExecutor.getInstance().delegate.postToMainThread(runnable);
            }
        } catch (Exception exception) {
            // The stack trace is printed even when the callback also receives the exception.
            exception.printStackTrace();
            if (callback != null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(exception);
                    }
                };
                AppTaskExecutor.getInstance().delegate.postToMainThread(runnable);
            }
        }
    }
}
