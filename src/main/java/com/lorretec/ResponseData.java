/*
 * A thin subclass of HttpResult that adds two factory names. succeeded forwards to success and
 * failed forwards to failure, with the same arguments in the same order.
 */
package com.lorretec;

import okhttp3.Call;
import okhttp3.Response;

/** HttpResult under the name that part of the callers use. */
public class ResponseData<T> extends HttpResult<T> {

    public static <T> ResponseData<T> succeeded(boolean isFromCache, T body, Call call, Response rawResponse) {
        return success(isFromCache, body, call, rawResponse);
    }

    public static <T> ResponseData<T> failed(boolean isFromCache, Call call, Response rawResponse, Throwable error) {
        return failure(isFromCache, call, rawResponse, error);
    }
}
