package com.lorretec;

public interface ResultCallback2<T> extends Converter<T> {
    void onError(HttpResult<T> result);
    void onFinish();
    void onProgress(ProgressInfo progress);
    void onRequest(Request2<T, ? extends Request2> request);
    void onSuccess(HttpResult<T> result);
    void onUpdate(ProgressInfo progress);
    void onCancel(HttpResult<T> result);
}
