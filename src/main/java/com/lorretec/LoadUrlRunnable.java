package com.lorretec;

import android.content.Context;

/**
 * Runs loadUrl later with the arguments captured at construction.
 */
public final class LoadUrlRunnable implements Runnable {
    public final ParseHandlerHost owner;
    public final Context context;
    public final String key;
    public final String url;

    @Override // java.lang.Runnable
    public final void run() {
        ParseHandlerHost owner2 = this.owner;
        Context context2 = this.context;
        String key2 = this.key;
        String url2 = this.url;
        // owner, context and url go through the null check. key is passed to loadUrl unchecked.
        KotlinIntrinsics.checkNotNullParameter(owner2, "this$0");
        KotlinIntrinsics.checkNotNullParameter(context2, "$context");
        KotlinIntrinsics.checkNotNullParameter(url2, "$url");
        owner2.loadUrl(context2, key2, url2);
    }

    public LoadUrlRunnable(ParseHandlerHost owner2, Context context2, String key2, String url2) {
        this.owner = owner2;
        this.context = context2;
        this.key = key2;
        this.url = url2;
    }
}
