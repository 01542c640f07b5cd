/*
 * A request goes through prepareCache first and then load with the entry it returned. load posts
 * to the main thread, reports onRequest, builds the call and sends it through onLoadComplete. The
 * OkHttp callback turns each outcome into deliverResult or deliverError, which post back to the
 * main thread and end with onFinish. cacheEntry is shared state: prepareCache sets it, the 304
 * branch reads it, and a fresh body clears it before saveCache stores the new one.
 */
package com.lorretec;

import java.io.IOException;
import java.io.Serializable;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * What the cache policies share: the cache entry a request starts from, its call on OkHttp's
 * threads with retries after time-outs, the conversion and caching of the body, and answers posted
 * to the main thread. As it stands it is the policy without a cache; the others override load,
 * deliverResult or deliverError.
 */
public abstract class BaseCachePolicy<T> implements CachePolicy<T> {
    /**
     * Its cache key, mode, cache time and retry count steer every step below.
     */
    public final BaseRequest<T, ? extends BaseRequest> request;
    public HttpRequestCallback<T> callback;
    public Call rawCall;
    public CacheEntity<T> cacheEntry;
    /**
     * The time-out retries used so far; this class only ever increments it, so it counts across
     * the whole policy.
     */
    public int retries;

    public BaseCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        this.request = request;
    }

    /**
     * Runs the task on the main thread through the shared handler; every callback to the caller
     * goes through here.
     */
    public void execute(Runnable runnable) {
        HttpConfig.Holder.instance.mainHandler.post(runnable);
    }

    /**
     * The entry under the request's cache key (by default its full address), or null when the mode
     * keeps none or the entry is older than the cache time. In DEFAULT mode the entry's validators
     * go with the request, and a 304 answer is served from it.
     */
    @Override
    public CacheEntity<T> prepareCache() {
        // The key is made once and kept on the request, so later calls reuse it.
        if (request.cacheKey == null) {
            request.cacheKey = ClickTracker.buildUrl(request.baseUrl, request.params.urlParamsMap);
        }
        // A missing mode is treated as no cache.
        if (request.cacheMode == null) {
            request.cacheMode = CacheMode.NO_CACHE;
        }
        if (request.cacheMode == CacheMode.NO_CACHE) {
            return null;
        }
        CacheEntity<T> entry = (CacheEntity<T>) KeyValueStore.InstanceHolder.INSTANCE.getByKey(request.cacheKey);
        // In DEFAULT mode the entry's age is not checked; the server decides through the
        // validators.
        if (entry != null && request.cacheMode == CacheMode.DEFAULT) {
            Headers head = entry.getHeaders();
            if (head.get("ETag") != null) {
                request.headers("If-None-Match", head.get("ETag"));
            }
            if (head.get("Last-Modified") != null) {
                request.headers("If-Modified-Since", head.get("Last-Modified"));
            }
        } else if (entry != null && request.cacheTime != -1 && entry.localExpire + request.cacheTime < System.currentTimeMillis()) {
            entry = null;
        }
        // Kept for the 304 branch in onLoadComplete.
        cacheEntry = entry;
        return entry;
    }

    public Call loadData() {
        rawCall = request.getRawCall();
        return rawCall;
    }

    @Override
    public void load(final CacheEntity<T> cache, HttpRequestCallback<T> resultCallback) {
        // Stored before the post, because every later delivery uses it.
        callback = resultCallback;
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onRequest(request);
                try {
                    // If building the call throws, the request ends at once with onError then
                    // onFinish, and nothing is sent.
                    loadData();
                } catch (Throwable e) {
                    callback.onError(ResponseData.<T>failed(false, rawCall, null, e));
                    callback.onFinish();
                    return;
                }
                // Reached only when the call was built.
                onLoadComplete();
            }
        });
    }

    public void deliverResult(final ResponseData<T> result) {
        execute(new Runnable() {
            @Override
            public void run() {
                // onFinish runs in the same posted task right after onSuccess, so it always comes
                // last.
                callback.onSuccess(result);
                callback.onFinish();
            }
        });
    }

    public void deliverError(final ResponseData<T> result) {
        execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(result);
                callback.onFinish();
            }
        });
    }

    /** Sends the call; 404 and 5xx answers are errors. A fresh body replaces the cached one. */
    public void onLoadComplete() {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only time-outs are retried, each with a new call, since an OkHttp call runs
                // once; retryCount 2 allows three attempts in all.
                if (e instanceof SocketTimeoutException && retries < request.retryCount) {
                    retries++;
                    rawCall = request.getRawCall();
                    rawCall.enqueue(this);
                } else if (!call.isCanceled()) {
                    deliverError(ResponseData.<T>failed(false, call, null, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                // Only DEFAULT mode sends validators, so only there is a 304 read as not modified,
                // and the cached body is delivered with the flag true.
                if (code == 304 && request.cacheMode == CacheMode.DEFAULT) {
                    if (cacheEntry == null) {
                        // A 304 with no entry to serve is reported as a CacheException.
                        deliverError(ResponseData.<T>failed(true, call, response, CacheException.NON_AND_304(request.cacheKey)));
                    } else {
                        deliverResult(ResponseData.succeeded(true, cacheEntry.getData(), call, response));
                    }
                    return;
                }
                // Other 4xx and 3xx codes go on to conversion like a success.
                if (code == 404 || code >= 500) {
                    deliverError(ResponseData.<T>failed(false, call, response, new IOException("network error! http response code is " + code)));
                    return;
                }
                try {
                    // Conversion runs on OkHttp's thread, and anything thrown by it or by
                    // saveCache becomes an error.
                    T body = callback.convertResponse(response);
                    // Cleared because the fresh body replaces the entry the request started from.
                    cacheEntry = null;
                    saveCache(response.headers(), body);
                    deliverResult(ResponseData.succeeded(false, body, call, response));
                } catch (Throwable e) {
                    deliverError(ResponseData.<T>failed(false, call, response, e));
                }
            }
        });
    }

    /** DEFAULT mode keeps only answers that carry validators. */
    public void saveCache(Headers headers, T body) {
        // Bodies that aren't Serializable are never stored, whatever the mode.
        if (request.cacheMode == CacheMode.NO_CACHE || !(body instanceof Serializable)) {
            return;
        }
        if (request.cacheMode == CacheMode.DEFAULT && headers.get("ETag") == null && headers.get("Last-Modified") == null) {
            return;
        }
        // The entry holds the key, the current time, the headers as text and the body.
        KeyValueStore.InstanceHolder.INSTANCE.replace(new CacheEntity<>(request.cacheKey, System.currentTimeMillis(), headers.toString(), body));
    }
}
