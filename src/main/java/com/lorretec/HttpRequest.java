/*
 * Base for HTTP requests without a body: no request body is generated, and building the request
 * derives the URL and headers from inherited state.
 */
package com.lorretec;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class HttpRequest<T, R extends HttpRequest> extends BaseRequest<T, R> {
    private static final long serialVersionUID = 1200621102761691196L;
    public HttpRequest(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    public Request.Builder generateRequestBuilder(RequestBody requestBody) {
        // Overwrites the inherited url on every call.
        url = ClickTracker.buildUrl(baseUrl, params.urlParamsMap);
        return ClickTracker.applyHeaders(new Request.Builder(), headers);
    }

}
