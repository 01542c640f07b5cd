package com.lorretec;

import android.content.Context;

/**
 * Runs host.loadUrl on whichever thread executes this task.
 */
public final class LoadUrlTask implements Runnable {
    public final Context context;
    public final String name;
    public final String url;
    public final ParseHandlerHost host;

    public LoadUrlTask(ParseHandlerHost host, Context context, String name, String url) {
        this.host = host;
        this.context = context;
        this.name = name;
        this.url = url;
    }

    public final void run() {
        ParseHandlerHost host = this.host;
        Context context = this.context;
        String name = this.name;
        String url = this.url;
        // The checks cover host, context and url but not name, so a null name reaches loadUrl.
        KotlinIntrinsics.checkNotNullParameter(host, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(url, "$url");
        host.loadUrl(context, name, url);
    }
}
