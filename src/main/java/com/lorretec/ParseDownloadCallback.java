/*
 * Fetches a parse result over the network and hands its URL on for loading. parseNetworkResponse
 * turns the body into a string. onSuccess reads that string as JSON and posts a LoadUrlRunnable to
 * the host's handler, carrying the context, title and extracted url. A failed request and an
 * unreadable reply both show the same centred toast.
 */
package com.lorretec;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.Response;

import org.json.JSONObject;

public final class ParseDownloadCallback extends NetworkCallback {
    public final String key;
    public final String flag;
    public final ParseHandlerHost callback;
    public final Context context;
    public final String title;

    public ParseDownloadCallback(String key, String flag, ParseHandlerHost parseHandlerHost, Context context, String title) {
        this.key = key;
        this.flag = flag;
        this.callback = parseHandlerHost;
        this.context = context;
        this.title = title;
    }

    @Override
    public void onFailure(HttpResult httpResult) {
        KotlinIntrinsics.checkNotNullParameter(httpResult, "response");
        super.onFailure(httpResult);
        ToastUtils utils = new ToastUtils();
        utils.setGravity(Gravity.CENTER, 0, 0);
        utils.show("解析失败，无法下载");
    }

    @Override
    public void onSuccess(HttpResult response) {
        KotlinIntrinsics.checkNotNullParameter(response, "response");
        String responseText = (String) response.body;
        try {
            JSONObject json = new JSONObject(responseText);
            json.put("key", this.key);
            if (!json.has("flag")) {
                json.put("flag", this.flag);
            }
            // JSONObject.get throws when "url" is absent, so a reply of {} ends in the catch
            // block's toast, while {"url":"a"} yields the string a.
            String url = json.get("url").toString();
            Handler handler = this.callback.getHandler();
            // Loading is posted to the host's handler, so it runs on that handler's thread rather
            // than inside this callback.
            handler.post(new LoadUrlRunnable(this.callback, this.context, this.title, url));
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.show("解析失败，无法下载");
        }
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        KotlinIntrinsics.checkNotNullParameter(response, "response");
        // A missing body is reported by throwing, never by returning null.
        if (response.body() == null) {
            throw new IllegalStateException("网络请求错误");
        } else {
            return response.body().string();
        }
    }
}
