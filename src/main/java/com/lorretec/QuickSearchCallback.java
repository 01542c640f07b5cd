/*
 * Handles one site's quick-search request for a SiteViewModel. The body is read as text and passed
 * with its source to handleResult on success or error, and the view model's listResult receives
 * null when the request finishes.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

public class QuickSearchCallback extends NetworkCallback {
    public final SiteViewModel viewModel;
    public final SourceBean sourceBean;

    public QuickSearchCallback(SiteViewModel viewModel, SourceBean bean) {
        this.viewModel = viewModel;
        this.sourceBean = bean;
    }

    public void onSuccess(ResponseData responseData) {
        // Success results are dropped once cancelled is set.
        if (!this.viewModel.cancelled) {
            // The cast to String holds because parseResponse is what produces the data.
            SiteViewModel.handleResult(this.viewModel, (String) responseData.data, this.sourceBean);
        }
    }

    public Object parseResponse(Response response) throws IOException {
        if (response.body() == null) {
            // A response without a body is rejected here instead of being returned as text.
            throw new IllegalStateException("网络请求错误");
        } else {
            // string() reads the whole body at once, and an OkHttp body can be consumed only once.
            return response.body().string();
        }
    }

    /**
     * Unlike onSuccess, this does not check cancelled, so a failed request is still handled after
     * cancellation.
     */
    public void onError(ResponseData responseData) {
        // An error is reported with its data; the other sites' answers still come through.
        SiteViewModel.handleResult(this.viewModel, (String) responseData.data, this.sourceBean);
    }

    /**
     * The superclass's finish handling runs before the null is posted.
     */
    public void onFinish(ResponseData responseData) {
        super.onFinish(responseData);
        // Posts null to result whenever the request ends, after success or error.
        this.viewModel.listResult.postValue(null);
    }
}
