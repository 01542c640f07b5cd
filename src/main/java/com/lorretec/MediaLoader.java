/*
 * Performs one blocking GET through the shared client and returns the body as a string, raising
 * IOException for any status outside 2xx.
 */
package com.lorretec;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Loads a URL's body with the app's HTTP client on the calling thread; FetchTask and LoadCallbackRunnable run it and tell a LoadCallback on the main thread. */
public class MediaLoader {
    public interface LoadCallback {
        void onSuccess(LoadResult result);

        void onError(Exception e);
    }

    public static LoadResult load(String url) throws IOException {
        // try-with-resources closes the response and its body on every path, the thrown error
        // included.
        try (Response response = HttpConfig.Holder.instance.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A 404 gives the message "HTTP 404 " followed by the URL.
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return new LoadResult(url, response.body().string());
        }
    }
}
