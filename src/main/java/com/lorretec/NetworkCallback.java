/*
 * Routes each HttpRequestCallback hook through a chain of overridable methods, so a subclass
 * overrides whichever link it likes and the rest fall through. Conversion ends at parseResponse,
 * which returns null; a cached answer ends at onSuccessRetry; an error ends at onFailure, which
 * prints the error's stack trace. The casts to ResponseData mean results handed in must be
 * ResponseData instances.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Response;

/**
 * Base of the HTTP layer's callbacks. Subclasses override the hooks under the names they use: the
 * body is converted by convertResponse, parseNetworkResponse or parseResponse; results arrive as
 * HttpResult or as ResponseData; a cached answer goes to onCacheSuccess (or onSuccessRetry) and an
 * error to onError (or onFailure). All but the conversion run on the main thread.
 */
public abstract class NetworkCallback<T> implements HttpRequestCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseNetworkResponse(response);
    }

    public T parseNetworkResponse(Response response) throws Exception {
        return parseResponse(response);
    }

    public T parseResponse(Response response) throws IOException {
        return null;
    }

    @Override
    public void onRequest(BaseRequest<T, ? extends BaseRequest> request) {
    }

    @Override
    public void onSuccess(HttpResult<T> result) {
        // The cast selects the ResponseData overload; without it this call would recurse into
        // itself.
        onSuccess((ResponseData<T>) result);
    }

    public void onSuccess(ResponseData<T> result) {
    }

    /** The HTTP layer reports a cached answer here. */
    @Override
    public void onCancel(HttpResult<T> result) {
        onCacheSuccess(result);
    }

    public void onCacheSuccess(HttpResult<T> result) {
        onCacheSuccess((ResponseData<T>) result);
    }

    public void onCacheSuccess(ResponseData<T> result) {
        onSuccessRetry(result);
    }

    public void onSuccessRetry(ResponseData<T> result) {
    }

    @Override
    public void onError(HttpResult<T> result) {
        onError((ResponseData<T>) result);
    }

    public void onError(ResponseData<T> result) {
        // A ResponseData is passed to the HttpResult overload of onFailure.
        onFailure(result);
    }

    public void onFailure(HttpResult<T> result) {
        if (result.error != null) {
            result.error.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // The typed null selects the one-argument overload that subclasses override.
        onFinish((ResponseData<T>) null);
    }

    /** The end of a request, after its success or error. */
    public void onFinish(ResponseData<T> result) {
    }

    /** Upload progress. */
    @Override
    public void onProgress(ProgressInfo progress) {
    }

    /** Download progress. */
    @Override
    public void onUpdate(ProgressInfo progress) {
    }
}
