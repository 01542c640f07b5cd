/*
 * A request is built fluently, each setter returning R so calls chain in the subclass's type, with
 * retries, cache mode and cache time defaulted from the shared HttpConfig. execute records the
 * callback, gets a policy for the request from CachePolicyHolder and has it load from the prepared
 * cache entry. getRawCall makes the OkHttp call that the subclass's body and request describe.
 */
package com.lorretec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request of the HTTP layer: address, parameters, headers, tag, retries and cache settings.
 * execute runs it through the cache policy of its cache mode and reports to the callback.
 */
public abstract class BaseRequest<T, R extends BaseRequest> implements Serializable {
    private static final long serialVersionUID = -7174118653689916252L;

    public String url;
    public String baseUrl;
    /**
     * tag, cachePolicy and callback are transient, so a deserialized request has them null.
     */
    public transient Object tag;
    public int retryCount;
    public CacheMode cacheMode;
    public transient CachePolicy<T> cachePolicy;
    public String cacheKey;
    public long cacheTime;
    public final Params params = new Params();
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public transient HttpRequestCallback<T> callback;

    /** The parameters, by name; a name may carry several values. */
    public static class Params implements Serializable {
        private static final long serialVersionUID = 7369819159227055048L;
        public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    }

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = url;
        // Defaults are read once, here; later changes to HttpConfig do not reach requests already
        // built.
        HttpConfig config = HttpConfig.Holder.instance;
        this.retryCount = config.retryCount;
        this.cacheMode = config.cacheMode;
        this.cacheTime = config.cacheTime;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds a value; it replaces the earlier ones unless isReplace is given as false. A null name or value adds nothing. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return (R) this;
        }
        List<String> values = params.urlParamsMap.get(key);
        // A fresh list unless isReplace is given and false: params("a","1") then
        // params("a","2",false) gives [1, 2], and a following params("a","3") gives [3].
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.urlParamsMap.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R headers(String key, String value) {
        // A second value for the same name replaces the first, and the map keeps the order in
        // which names were first added.
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long a cached answer stays usable, in milliseconds; -1 keeps it for ever. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CachePolicy<T> getCachePolicy() {
        return cachePolicy;
    }

    public abstract RequestBody generateRequestBody();

    public abstract Request generateRequest(RequestBody requestBody);

    public abstract HttpMethod getMethod();

    /** A new call for this request. A body reports its upload progress to the callback. */
    public Call getRawCall() {
        RequestBody body = generateRequestBody();
        // A null body, as a method without one may give, reaches generateRequest as null; any
        // other body is wrapped with callback, so callback must be set first.
        Request request = generateRequest(body == null ? null : new ProgressRequestBody<>(body, callback));
        // Each call builds a new Call, since an OkHttp Call can run only once.
        return HttpConfig.Holder.instance.getOkHttpClient().newCall(request);
    }

    public void execute(HttpRequestCallback<T> callback) {
        // Stored before the policy is made, so the request already carries it if the call is built
        // through getRawCall.
        this.callback = callback;
        CachePolicy<T> policy = new CachePolicyHolder<>(this).policy;
        policy.load(policy.prepareCache(), callback);
    }
}
