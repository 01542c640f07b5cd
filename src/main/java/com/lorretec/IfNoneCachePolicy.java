package com.lorretec;

/** IF_NONE_CACHE_REQUEST: the cached answer when there is one, else the network. */
public class IfNoneCachePolicy<T> extends BaseLoader<T> {
    public IfNoneCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    @Override
    public void load(final CacheEntity<T> cache, HttpRequestCallback<T> callback2) {
        if (cache == null) {
            super.load(null, callback2);
            return;
        }
        callback = callback2;
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(request);
                callback.onCancel(ResponseData.succeeded(true, cache.getData(), null, null));
                callback.onFinish();
            }
        });
    }
}
