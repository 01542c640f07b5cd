package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

public class SourceResponseCallback extends NetworkCallback {
    public final SourceBean bean;
    public final SiteViewModel owner;
    public final int viewType;

    public SourceResponseCallback(SiteViewModel detailCallback, int i, SourceBean sourceBean) {
        this.owner = detailCallback;
        this.viewType = i;
        this.bean = sourceBean;
    }

    @Override // com.lorretec.NetworkCallback
    public void onError(ResponseData iq) {
        super.onError(iq);
        // Posts null so observers of the result see the failed request.
        this.owner.listResult.postValue(null);
    }

    @Override // com.lorretec.NetworkCallback
    public void onSuccess(ResponseData iq) {
        // View type 0 goes through the static deliverResult; every other type through
        // deliverParsedResult on the owner.
        if (this.viewType == 0) {
            String str = (String) iq.data;
            SiteViewModel detailCallback = this.owner;
            SiteViewModel.deliverResult(detailCallback, detailCallback.listResult, str, this.bean.getKey());
            return;
        }
        String str2 = (String) iq.data;
        int i = Defaults.DEFAULT_VALUE;
        SiteViewModel detailCallback2 = this.owner;
        detailCallback2.deliverParsedResult(detailCallback2.listResult, str2, this.bean.getKey());
    }

    @Override // com.lorretec.NetworkCallback
    public Object parseResponse(Response response) throws IOException {
        if (response.body() != null) {
            return response.body().string();
        }
        // A response without a body is raised as an error instead of being returned as null.
        throw new IllegalStateException("网络请求错误");
    }
}
