/*
 * Handles a site's detail request. The body is read as a string, then passed with the site key
 * into the owner's detailResult by a handler chosen by source type. A failure posts an
 * EventMessage on the default EventBus.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Response;

public class DetailRequestCallback extends NetworkCallback {

    public final SiteViewModel owner;
    public final int type;
    public final SourceBean source;

    public DetailRequestCallback(SiteViewModel owner, int type, SourceBean bean) {
        this.owner = owner;
        this.type = type;
        this.source = bean;
    }

    @Override
    public void onError(HttpResult result) {
        super.onError(result);
        // Posted after the parent's onError, with code 6 and no payload.
        EventBus.getDefault().post(new EventMessage(6, null));
    }

    @Override
    public void onSuccess(HttpResult result) {
        if (this.type == 0) {
            // Type 0 uses the static handler, which takes the view model as an argument.
            SiteViewModel.handlePrimaryResult(this.owner, this.owner.detailResult, (String) result.body, this.source.getKey());
        } else {
            owner.handleSecondaryResult(this.owner.detailResult, (String) result.body, this.source.getKey());
        }
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        if (response.body() == null) {
            // A missing body becomes an exception rather than a null result.
            throw new IllegalStateException("网络请求错误");
        }
        return response.body().string();
    }
}
