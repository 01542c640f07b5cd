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

    public LoadUrlTask(ParseHandlerHost parseHandlerHost, Context context, String str, String str2) {
        this.host = parseHandlerHost;
        this.context = context;
        this.name = str;
        this.url = str2;
    }

    public final void run() {
        ParseHandlerHost parseHandlerHost = this.host;
        Context context = this.context;
        String str = this.name;
        String str2 = this.url;
        // The checks cover host, context and url but not name, so a null name reaches loadUrl.
        KotlinIntrinsics.checkNotNullParameter(parseHandlerHost, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(str2, "$url");
        parseHandlerHost.loadUrl(context, str, str2);
    }
}
