package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;

public class SourceFetchCallback extends NetworkCallback {
    /**
     * mode 0 applies the response as detail. Any other value applies it as a list.
     */
    public final int mode;
    public final SourceBean source;
    public final SiteViewModel owner;

    public SourceFetchCallback(SiteViewModel detailCallback, int mode, SourceBean sourceBean) {
        super();
        this.owner = detailCallback;
        this.mode = mode;
        this.source = sourceBean;
    }

    @Override
    public void onFailure(HttpResult httpResult) {
        super.onFailure(httpResult);
        // After the default failure handling, event 7 is posted with no payload.
        EventBus.getDefault().post(new EventMessage(7, null));
    }

    @Override
    public void onSuccess(HttpResult httpResult) {
        if(mode == 0) {
            String url = (String)httpResult.data;
            SiteViewModel.applyDetail(owner, owner.searchResult, url, source.getKey());
        } else {
            String url = (String)httpResult.data;
            owner.applyList(owner.searchResult, url, source.getKey());
        }
    }

    @Override
    public Object parseResponse(Response response) throws IOException {
        // The body is read once as a string. A missing body fails the request with
        // IllegalStateException.
        if(response.body() != null) {
            return response.body().string();
        } else {
            throw new IllegalStateException("网络请求错误");
        }
    }
}
