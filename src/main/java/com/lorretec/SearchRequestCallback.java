/*
 * Handles a search request for one source on behalf of a SiteViewModel. The body is read as a
 * string and applied to the view model's searchResult as detail or as a list, keyed by the source,
 * and a failure also posts event 7 on the default EventBus.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Response;

public class SearchRequestCallback extends NetworkCallback {
    /**
     * type 0 applies the response as detail. Any other value applies it as a list.
     */
    public final int type;
    public final SourceBean source;
    public final SiteViewModel owner;

    public SearchRequestCallback(SiteViewModel viewModel, int type, SourceBean sourceBean) {
        super();
        this.owner = viewModel;
        this.type = type;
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
        // Only 0 chooses detail; for example, 1 and -1 both take the list path.
        if(type == 0) {
            String body = (String)httpResult.data;
            // applyDetail is static and takes the view model as its first argument, while
            // applyList is called on the instance. Both receive the same searchResult and source
            // key.
            SiteViewModel.applyDetail(owner, owner.searchResult, body, source.getKey());
        } else {
            String body = (String)httpResult.data;
            owner.applyList(owner.searchResult, body, source.getKey());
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
