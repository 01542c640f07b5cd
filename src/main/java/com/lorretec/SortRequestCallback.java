/*
 * Turns a site's home answer into categories through SiteViewModel.handleResponse, preferring the
 * network answer over a cached one. A cached answer is used only while owner.loaded is unset. If
 * it comes first it is shown, and the network answer is shown after it.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

/** Home: the answer to a site's category (sort) request, read as XML for site type 0, else as JSON. */
public class SortRequestCallback extends NetworkCallback {
    public final SiteViewModel owner;
    public final int siteType;
    public final SourceBean sourceBean;

    public SortRequestCallback(SiteViewModel owner, int siteType, SourceBean sourceBean) {
        this.owner = owner;
        this.siteType = siteType;
        this.sourceBean = sourceBean;
    }

    @Override
    public void onError(HttpResult result) {
        super.onError(result);
        // resultData is the same LiveData as sortResult, so observers of the home answer get null.
        this.owner.resultData.postValue(null);
    }

    @Override
    public void onCacheSuccess(HttpResult result) {
        // Once the network answer has been handled, a cached one coming later would overwrite it,
        // so it is dropped.
        if (this.owner.loaded) {
            return;
        }
        SiteViewModel.handleResponse(this.owner, result, this.siteType, this.sourceBean);
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        if (response.body() == null) {
            throw new IllegalStateException("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        }
        // The body is read fully as a string, which is what handleResponse casts result.body to.
        return response.body().string();
    }

    @Override
    public void onSuccess(HttpResult result) {
        // Set before handling, so a cached answer arriving during or after this one is dropped.
        this.owner.loaded = true;
        SiteViewModel.handleResponse(this.owner, result, this.siteType, this.sourceBean);
    }
}
