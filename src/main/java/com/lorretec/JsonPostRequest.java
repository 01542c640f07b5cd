/*
 * Builds OkHttp POST requests on top of BaseRequest: after upJson the body is JSON text, otherwise
 * the request parameters are sent form-encoded. Headers, URL and tag come from BaseRequest's
 * fields.
 */
package com.lorretec;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST request: a JSON body when one is set, else the parameters as a form. */
public class JsonPostRequest<T> extends BaseRequest<T, JsonPostRequest<T>> {
    private static final long serialVersionUID = 3829154812633960231L;
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * Null until upJson; once set, the parameters are no longer sent in the body.
     */
    public String json;

    public JsonPostRequest(String url) {
        super(url);
    }

    public JsonPostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    @Override
    public RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(json, MEDIA_TYPE_JSON);
        }
        FormBody.Builder form = new FormBody.Builder();
        // A key with several values is added once per value, so {"a":["1","2"]} gives a=1&a=2.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return form.build();
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        // ClickTracker.applyHeaders copies the headers onto the builder before the body, URL and
        // tag are set.
        return ClickTracker.applyHeaders(new Request.Builder(), headers).post(requestBody).url(url).tag(tag).build();
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
