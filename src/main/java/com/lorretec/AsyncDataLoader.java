package com.lorretec;

public class AsyncDataLoader<T> extends BaseLoader<T> {
    public AsyncDataLoader(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    /**
     * Both error and success go through execute. Each calls onFinish after its own callback.
     */
    @Override
    public void deliverError(final ResponseData<T> result) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(result);
                callback.onFinish();
            }
        });
    }

    @Override
    public void deliverResult(final ResponseData<T> result) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
                callback.onFinish();
            }
        });
    }

    @Override
    public void load(final CacheEntity<T> source, HttpRequestCallback<T> callback2) {
        callback = callback2;
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(request);
                try {
                    loadData();
                } catch (Throwable e) {
                    ResponseData<T> result = ResponseData.failed(false, tag, null, e);
                    callback.onError(result);
                    callback.onFinish();
                    return;
                }
                if (source != null) {
                    ResponseData<T> result = (ResponseData<T>) ResponseData.succeeded(true, source.getData(), tag, null);
                    callback.onCancel(result);
                }
                onLoadComplete();
            }
        });
    }
}
