/*
 * Static helpers: a click throttle that disables a view and posts a runnable after a delay, a
 * dp-to-pixel conversion, a query-string builder, and a header setter for OkHttp request builders.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * The click hook that click listeners call first, plus the dp and request-URL helpers their
 * callers use.
 */
public final class ClickTracker {
    /** How long a clicked view ignores further clicks, in milliseconds. */
    public static final long CLICK_PAUSE_MS = 1000;

    /**
     * A clicked view stops taking clicks for CLICK_PAUSE_MS, so a double press runs the action
     * once.
     */
    public static void trackClick(View view) {
        view.setClickable(false);
        // View.postDelayed queues the runnable on the view's UI thread to run after the pause.
        view.postDelayed(new EnableClickRunnable(view), CLICK_PAUSE_MS);
    }

    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The URL with each parameter value appended, URL-encoded, after "?" (or "&" when the URL
     * already has a query).
     */
    public static String buildUrl(String url, Map<String, List<String>> params) {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') > 0 || url.indexOf('&') > 0 ? '&' : '?';
        try {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    // Only values are encoded; keys are appended as given, and each value in a
                    // list becomes its own key=value pair.
                    sb.append(separator).append(entry.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8"));
                    separator = '&';
                }
            }
        } catch (UnsupportedEncodingException e) {
            return url;
        }
        return sb.toString();
    }

    /** Sets the headers on the builder; an empty map leaves the builder as it is. */
    public static Request.Builder applyHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers.isEmpty()) {
            return builder;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        // headers() replaces every header already on the builder with this set.
        return builder.headers(headerBuilder.build());
    }
}
