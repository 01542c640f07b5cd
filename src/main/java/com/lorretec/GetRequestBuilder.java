/*
 * Builds an HTTP GET request by setting the method, URL and tag on the base class's request
 * builder, and reports GET as its method.
 */
package com.lorretec;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequestBuilder<T> extends HttpRequest<T, GetRequestBuilder<T>> {
    public GetRequestBuilder(String url) {
        super(url);
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder(requestBody).get().url(url).tag(tag).build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
