/*
 * Loads media from a URL on whatever thread runs this task, then passes the result or the failure
 * to the callback on the main thread. A null callback still performs the load but reports nothing.
 */
package com.lorretec;

public class FetchTask implements Runnable {
    public final String url;
    public final MediaLoader.LoadCallback callback;

    public FetchTask(String url, MediaLoader.LoadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            LoadResult result = MediaLoader.load(this.url);
            if (this.callback != null) {
                // The result reaches the callback later on the main thread, so the callback must
                // not assume it runs before run returns.
                AppTaskExecutor.getInstance().delegate.postToMainThread(() -> deliverResult(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                AppTaskExecutor.getInstance().delegate.postToMainThread(() -> deliverError(e));
            }
        }
    }

    private void deliverResult(LoadResult result) {
        this.callback.onSuccess(result);
    }

    private void deliverError(Exception e) {
        this.callback.onError(e);
    }
}
