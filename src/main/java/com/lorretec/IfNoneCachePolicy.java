/*
 * Request policy that delivers a cached entry, marked as from the cache, without sending any
 * request, and then ends the call. With no cached entry it leaves the whole load to
 * BaseCachePolicy.
 */
package com.lorretec;

/** IF_NONE_CACHE_REQUEST: the cached answer when there is one, else the network. */
public class IfNoneCachePolicy<T> extends BaseCachePolicy<T> {
    public IfNoneCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    @Override
    public void load(final CacheEntity<T> cache, HttpRequestCallback<T> resultCallback) {
        // The callback is not stored here in that branch; the base class receives it and handles
        // it.
        if (cache == null) {
            super.load(null, resultCallback);
            return;
        }
        callback = resultCallback;
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(request);
                // A cache hit is reported through onCancel rather than onSuccess, with no call or
                // response attached, and onFinish follows right away.
                callback.onCancel(ResponseData.succeeded(true, cache.getData(), null, null));
                callback.onFinish();
            }
        });
    }
}
