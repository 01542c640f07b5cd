/*
 * Request policy that starts the network load and, if that start succeeds, also hands any cached
 * entry to the callback through onCancel, marked as from the cache. load stores the callback in
 * the shared callback field, which deliverError and deliverResult read later, so load has to run
 * before either of them. Every callback runs inside execute. A throwable from loadData ends the
 * call with onError and onFinish, and the cached entry is then never delivered.
 */
package com.lorretec;

public class FirstCacheRequestPolicy<T> extends BaseCachePolicy<T> {
    public FirstCacheRequestPolicy(BaseRequest<T, ? extends BaseRequest> request) {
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
    public void load(final CacheEntity<T> source, HttpRequestCallback<T> resultCallback) {
        // Set before execute so that the runnable and the later deliver methods find the same
        // callback.
        callback = resultCallback;
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(request);
                try {
                    loadData();
                } catch (Throwable e) {
                    // The failure is reported as not from the cache, with the raw call and no
                    // response.
                    ResponseData<T> result = ResponseData.failed(false, rawCall, null, e);
                    callback.onError(result);
                    callback.onFinish();
                    return;
                }
                // Reached only when loadData did not throw. A null source means no cached copy, so
                // nothing is delivered early.
                if (source != null) {
                    ResponseData<T> result = ResponseData.succeeded(true, source.getData(), rawCall, null);
                    callback.onCancel(result);
                }
                // Runs whether or not a cached entry was handed over.
                onLoadComplete();
            }
        });
    }
}
