/*
 * Maps BaseCachePolicy's hooks onto subclass methods: deliverResult goes to respond, deliverError
 * to fail and load to execute, while post, doRequest and cacheAndFinish call the base class's
 * execute, loadData and onLoadComplete.
 */
package com.lorretec;

import okhttp3.Call;

/** BaseCachePolicy under the member names that DefaultCachePolicy uses. */
public abstract class LoadTask<T> extends BaseCachePolicy<T> {
    /**
     * Holds the Call that loadData returned, set only by doRequest and null until doRequest has
     * run.
     */
    public Call data;

    public LoadTask(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }

    public abstract void respond(HttpResult<T> result);

    public abstract void fail(HttpResult<T> result);

    public abstract void execute(CacheEntity<T> cacheEntry, HttpRequestCallback<T> callback);

    @Override
    public void deliverResult(ResponseData<T> result) {
        respond(result);
    }

    @Override
    public void deliverError(ResponseData<T> result) {
        fail(result);
    }

    @Override
    public void load(CacheEntity<T> cache, HttpRequestCallback<T> callback) {
        execute(cache, callback);
    }

    public void post(Runnable runnable) {
        execute(runnable);
    }

    public void doRequest() {
        data = loadData();
    }

    public void cacheAndFinish() {
        onLoadComplete();
    }
}
