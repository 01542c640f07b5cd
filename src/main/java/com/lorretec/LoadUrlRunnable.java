/*
 * Defers a URL load: it captures host, context, key and url. When run, it checks that host,
 * context and url are non-null and hands all four to the host's loadUrl.
 */
package com.lorretec;

import android.content.Context;

public final class LoadUrlRunnable implements Runnable {
    public final ParseHandlerHost owner;
    public final Context context;
    public final String key;
    public final String url;

    @Override
    public final void run() {
        ParseHandlerHost owner = this.owner;
        Context context = this.context;
        String key = this.key;
        String url = this.url;
        KotlinIntrinsics.checkNotNullParameter(owner, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context, "$context");
        KotlinIntrinsics.checkNotNullParameter(url, "$url");
        // key is not checked and can reach loadUrl as null.
        owner.loadUrl(context, key, url);
    }

    public LoadUrlRunnable(ParseHandlerHost owner, Context context, String key, String url) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.url = url;
    }
}
