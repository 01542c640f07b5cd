/*
 * Hooks a request reports to, on top of the Converter<T> contract. The policies call onRequest
 * first, then an outcome hook, then onFinish.
 */
package com.lorretec;

public interface HttpRequestCallback<T> extends Converter<T> {
    void onError(HttpResult<T> result);
    void onFinish();
    void onProgress(ProgressInfo progress);
    void onRequest(BaseRequest<T, ? extends BaseRequest> request);
    void onSuccess(HttpResult<T> result);
    void onUpdate(ProgressInfo progress);
    void onCancel(HttpResult<T> result);
}
