/*
 * A cache policy whose error path falls back to the cache. With no cache entry the error goes on
 * unchanged; otherwise a result marked as from cache is built from the entry's data and the failed
 * call's response.
 */
package com.lorretec;

/** REQUEST_FAILED_READ_CACHE: the network first; when it fails, the cached answer if there is one. */
public class RequestCachePolicy<T> extends BaseCachePolicy<T> {
    public RequestCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    @Override
    public void deliverError(final ResponseData<T> result) {
        if (cacheEntry == null) {
            super.deliverError(result);
            return;
        }
        final ResponseData<T> cached = ResponseData.succeeded(true, cacheEntry.getData(), result.call, result.rawResponse);
        // The callback runs inside execute, and onFinish always follows the delivery of the cached
        // result.
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onCancel(cached);
                callback.onFinish();
            }
        });
    }
}
