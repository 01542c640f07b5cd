/*
 * Base for callbacks whose result is the whole response body read into a String.
 */
package com.lorretec;

import okhttp3.Response;

/** A callback that takes the response body as a string. */
public abstract class HttpCallback extends NetworkCallback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        return response.body().string();
    }
}
