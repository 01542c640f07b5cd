/*
 * Receives a site's list request. parseResponse turns the HTTP body into a string, onSuccess
 * passes that text and the site's key into the owning SiteViewModel's listResult, and onError
 * posts null there. The three fields are set once in the constructor and read on each callback.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.io.IOException;

import okhttp3.Response;

public class CategoryListCallback extends NetworkCallback {
    public final SourceBean bean;
    public final SiteViewModel owner;
    /**
     * The site's source type, which picks the handler in onSuccess.
     */
    public final int type;

    public CategoryListCallback(SiteViewModel viewModel, int type, SourceBean sourceBean) {
        this.owner = viewModel;
        this.type = type;
        this.bean = sourceBean;
    }

    @Override
    public void onError(ResponseData result) {
        super.onError(result);
        // Posts null so observers of the result see the failed request.
        this.owner.listResult.postValue(null);
    }

    @Override
    public void onSuccess(ResponseData result) {
        // Source type 0 goes through the static deliverResult; every other type through
        // deliverParsedResult on the owner.
        if (this.type == 0) {
            String body = (String) result.data;
            SiteViewModel viewModel = this.owner;
            // deliverResult is static, so the view model is passed in along with the LiveData it
            // owns.
            SiteViewModel.deliverResult(viewModel, viewModel.listResult, body, this.bean.getKey());
            return;
        }
        String body = (String) result.data;
        int i = Defaults.DEFAULT_VALUE;
        SiteViewModel viewModel = this.owner;
        viewModel.deliverParsedResult(viewModel.listResult, body, this.bean.getKey());
    }

    @Override
    public Object parseResponse(Response response) throws IOException {
        if (response.body() != null) {
            // OkHttp's string() reads the whole body into memory and consumes it, so the body is
            // read only here.
            return response.body().string();
        }
        // A response without a body is raised as an error instead of being returned as null.
        throw new IllegalStateException("网络请求错误");
    }
}
