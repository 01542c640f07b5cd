/*
 * Load policy that delivers either the cached entry or the network result to the request callback.
 * execute stores the callback, then posts a runnable that announces the request, runs doRequest
 * and, if that returns normally, calls cacheAndFinish. respond and fail later post the outcome
 * through the same callback. cacheEntry, data, request and post come from LoadTask.
 */
package com.lorretec;

/**
 * 有缓存时回调缓存数据，否则回调请求结果
 */
public class DefaultCachePolicy<T> extends LoadTask<T> {

    public DefaultCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    @Override
    public void respond(final HttpResult<T> result) {
        // A cached entry takes priority: its data is reported with the live response's headers and
        // raw bytes, marked successful.
        if (cacheEntry != null) {
            final HttpResult<T> cachedResult = HttpResult.success(true, cacheEntry.getData(), result.call, result.rawResponse);
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel(cachedResult);
                    callback.onFinish();
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    //无缓存直接把请求到的数据通知出去
                    callback.onSuccess(result);
                    callback.onFinish();
                }
            });
        }
    }

    @Override
    public void fail(final HttpResult<T> result) {
        // Every terminal callback is followed by onFinish inside the same posted runnable.
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(result);
                callback.onFinish();
            }
        });
    }

    @Override
    public void execute(final CacheEntity<T> cacheEntry, final HttpRequestCallback<T> callback) {
        // Stored before posting so that respond and fail, which read the field, reach this
        // callback.
        this.callback = callback;
        post(new Runnable() {
            @Override
            public void run() {
                // onRequest always runs before doRequest, so the callback sees the request before
                // any result.
                callback.onRequest(request);
                try {
                    doRequest();
                } catch (Throwable e) {
                    // The throw ends the run here, so cacheAndFinish is skipped for this request.
                    HttpResult<T> result = HttpResult.failure(false, DefaultCachePolicy.this.data, null, e);
                    callback.onError(result);
                    callback.onFinish();
                    return;
                }

                cacheAndFinish();
            }
        });

    }

}
