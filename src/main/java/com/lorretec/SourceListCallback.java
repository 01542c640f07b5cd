/*
 * HTTP callback for loading a source list into a StoreHouseDialog. The raw body is turned into a
 * string, and both a network success and a cached success go to
 * StoreHouseDialog.handleSourceResponse with the source bean. On error the loading view is hidden,
 * the list is cleared and a long toast shows the failure text.
 */
package com.lorretec;

import java.io.IOException;

import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.bean.MoreSourceBean;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SourceListCallback extends HttpCallback {
    public final StoreHouseDialog owner;
    public final MoreSourceBean sourceBean;

    public SourceListCallback(StoreHouseDialog owner, MoreSourceBean sourceBean) {
        this.owner = owner;
        this.sourceBean = sourceBean;
    }

    @Override
    public void onError(ResponseData<String> response) {
        super.onError(response);
        this.owner.loadingView.setVisibility(View.GONE);
        this.owner.setSourceList(new ArrayList<MoreSourceBean>());
        StringBuilder message = (new StringBuilder()).append("接口拉取失败");
        String errorText;
        // With no error object, errorText stays null and the toast text ends in the word null.
        if (response != null && response.error != null) {
            errorText = response.error.getMessage();
        } else {
            errorText = null;
        }
        Toast.makeText(this.owner.getContext(), message.append(errorText).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseData<String> response) {
        StoreHouseDialog.handleSourceResponse(this.owner, this.sourceBean, response);
    }

    @Override
    public void onCacheSuccess(ResponseData<String> response) {
        StoreHouseDialog.handleSourceResponse(this.owner, this.sourceBean, response);
    }

    @Override
    public String convertResponse(Response response) throws IOException {
        String body;
        if (response != null) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            } else {
                body = null;
            }
        } else {
            body = null;
        }

        // String.valueOf turns a missing response or body into the text "null" rather than
        // returning null.
        return String.valueOf(body);
    }
}
