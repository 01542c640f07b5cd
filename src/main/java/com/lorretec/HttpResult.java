/*
 * Holds a request's outcome. Both factories build the ResponseData subtype and copy the body into
 * both body and data, so code reading either field sees the same value.
 */
package com.lorretec;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The outcome of a request: the converted body or the error, whether it came from the cache, the
 * call and the raw response. Every result is made as a ResponseData, so
 * callbacks written against either name receive it.
 */
public class HttpResult<T> {
    public T body;
    /** The body under the name that part of the callbacks read. */
    public T data;
    public Throwable error;
    /**
     * True when the body came from a stored cache entry rather than from the network.
     */
    public boolean isFromCache;
    public Call call;
    public Response rawResponse;

    public static <T> ResponseData<T> success(boolean isFromCache, T body, Call call, Response rawResponse) {
        ResponseData<T> result = new ResponseData<>();
        result.isFromCache = isFromCache;
        result.body = body;
        result.data = body;
        result.call = call;
        result.rawResponse = rawResponse;
        return result;
    }

    public static <T> ResponseData<T> failure(boolean isFromCache, Call call, Response rawResponse, Throwable error) {
        // failure reuses success with a null body and then sets error, so a failed result has both
        // body and data null.
        ResponseData<T> result = success(isFromCache, null, call, rawResponse);
        result.error = error;
        return result;
    }
}
