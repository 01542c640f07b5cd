package com.lorretec;

public class FetchTask implements Runnable {
    public final String url;
    public final MediaLoader.LoadCallback callback;

    public FetchTask(String str, MediaLoader.LoadCallback loadCallback) {
        this.url = str;
        this.callback = loadCallback;
    }

    @Override
    public void run() {
        try {
            LoadResult load = MediaLoader.load(this.url);
            if (this.callback != null) {
                ((AppTaskExecutor) AppTaskExecutor.getInstance()).delegate.postToMainThread(() -> deliverResult(load));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                ((AppTaskExecutor) AppTaskExecutor.getInstance()).delegate.postToMainThread(() -> deliverError(e));
            }
        }
    }

    private void deliverResult(LoadResult loadResult) {
        this.callback.onSuccess(loadResult);
    }

    private void deliverError(Exception exc) {
        this.callback.onError(exc);
    }
}
