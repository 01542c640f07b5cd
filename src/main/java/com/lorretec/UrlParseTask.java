/*
 * Resolves a download address. It asks the source's spider for player content, reads the "url"
 * field from the returned JSON, and posts a loader for that address and file name to the owner's
 * handler. A failure while parsing or posting prints the stack trace and shows a centred failure
 * toast.
 */
package com.lorretec;

import android.content.Context;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.SourceBean;

import org.json.JSONObject;

public final class UrlParseTask implements Runnable {
    public final SourceBean sourceBean;
    public final String flag;
    public final String id;
    public final ParseHandlerHost owner;
    public final Context context;
    public final String fileName;

    @Override
    public final void run() {
        KotlinIntrinsics.checkParameterIsNotNull(owner, "this$0");
        KotlinIntrinsics.checkParameterIsNotNull(context, "$context");

        // The source configuration's VIP parse flags are passed along with the play flag and id.
        String jsonContent = SourceConfig.get().getCSP(this.sourceBean).playerContent(flag, id, SourceConfig.get().getVipParseFlags());

        try {
            String url = new JSONObject(jsonContent).get("url").toString();
            // The loader runs on the owner's handler thread rather than on the thread running this
            // task.
            owner.getHandler().post(new LoadUrlRunnable(owner, context, fileName, url));
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.show("解析失败，无法下载");
        }
    }

    public UrlParseTask(SourceBean sourceBean, String flag, String id, ParseHandlerHost owner, Context context, String fileName) {
        this.sourceBean = sourceBean;
        this.flag = flag;
        this.id = id;
        this.owner = owner;
        this.context = context;
        this.fileName = fileName;
    }
}
