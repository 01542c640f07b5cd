package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

public class NetworkRequestCallback extends NetworkCallback {
    public final DetailCallback owner;
    public final int requestId;
    public final SourceBean sourceBean;

    public NetworkRequestCallback(DetailCallback owner, int requestId, SourceBean sourceBean) {
        this.owner = owner;
        this.requestId = requestId;
        this.sourceBean = sourceBean;
    }

    @Override
    public void onError(HttpResult result) {
        super.onError(result);
        this.owner.resultData.postValue(null);
    }

    @Override
    public void onCacheSuccess(HttpResult result) {
        if (this.owner.loaded) {
            return;
        }
        DetailCallback.handleResponse(this.owner, result, this.requestId, this.sourceBean);
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        if (response.body() == null) {
            throw new IllegalStateException("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        }
        return response.body().string();
    }

    @Override
    public void onSuccess(HttpResult result) {
        this.owner.loaded = true;
        DetailCallback.handleResponse(this.owner, result, this.requestId, this.sourceBean);
    }
}
