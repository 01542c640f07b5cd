/*
 * Runs a blocking HTTP request for a QuickJS script and returns the response as a JS object. call
 * takes a URL and an options object. The options are stringified through runtime.context and read
 * as JSON for headers, method, data or body, redirect, timeout and buffer. The request goes
 * through a client copied from DohConfig. The result always has headers and content properties. On
 * any Throwable the stack trace is printed and empty headers with an empty content string are
 * returned, so the script never receives a Java exception.
 */
package com.lorretec;

import android.util.Base64;

import com.github.tvbox.quickjs.JSArray;
import com.github.tvbox.quickjs.JSCallFunction;
import com.github.tvbox.quickjs.JSObject;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class JsOkHttpFunction implements JSCallFunction {

    public final JsSpider.JsEngineHolder runtime;

    public JsOkHttpFunction(JsSpider.JsEngineHolder runtime) {
        this.runtime = runtime;
    }

    @Override
    public Object call(Object... args) {
        try {
            String url = args[0].toString();
            // args[1] must be a JSObject. A missing or wrongly typed argument ends in the catch
            // block below.
            JSONObject options = new JSONObject(runtime.context.stringify((JSObject) args[1]));
            Headers.Builder builder = new Headers.Builder();
            JSONObject headerOptions = options.optJSONObject("headers");

            if (headerOptions != null) {
                // 遍历对象的所有键
                Iterator<String> keys = headerOptions.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    builder.add(name, headerOptions.optString(name));
                }
            }
            Headers headers = builder.build();

            // method defaults to get. Only post and header are matched, case-insensitively, and
            // header sends HEAD; any other value sends GET.
            String method = options.optString("method", "get");
            Request.Builder requestBuilder = new Request.Builder().url(url).headers(headers).tag("js_okhttp_tag");
            Request request;

            if (method.equalsIgnoreCase("post")) {
                RequestBody body = null;
                // Choice of body: non-blank data is sent trimmed as application/json. Otherwise a
                // non-blank body is sent as given, with the request's Content-Type header, but
                // only if that header was supplied. Failing both, an empty body with no media type
                // is used, because OkHttp requires a body for POST.
                String data = options.optString("data", "").trim();
                if (!data.isEmpty()) {
                    body = RequestBody.create(MediaType.parse("application/json"), data);
                }
                if (body == null && !options.optString("body", "").trim().isEmpty()) {
                    String contentType = headers.get("Content-Type");
                    if (contentType != null) body = RequestBody.create(MediaType.parse(contentType), options.optString("body", ""));
                }
                if (body == null) body = RequestBody.create(null, "");
                request = requestBuilder.post(body).build();
            } else if (method.equalsIgnoreCase("header")) {
                request = requestBuilder.head().build();
            } else {
                request = requestBuilder.get().build();
            }

            // 检查是否需要重定向
            int redirect = options.optInt("redirect", 1);
            // redirect defaults to 1, which picks DohConfig.dnsClient; any other value picks
            // DohConfig.bootstrapClient. newBuilder leaves the shared client unchanged, so the
            // timeouts set below apply to this call only.
            OkHttpClient.Builder clientBuilder = redirect == 1 ? DohConfig.dnsClient.newBuilder() : DohConfig.bootstrapClient.newBuilder();
            long timeout = 10000;
            // The timeout is in milliseconds and applies equally to connect, read and write. For
            // example, timeout 5000 gives each phase 5 s, and leaving the key out gives 10 s.
            if (options.has("timeout")) timeout = options.optInt("timeout");
            clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);

            OkHttpClient client = clientBuilder.build();
            // execute blocks the calling thread until the response arrives or a timeout fires.
            Response response = client.newCall(request).execute();

            JSObject result = runtime.context.createNewJSObject();
            Set<String> names = response.headers().names();
            JSObject jsHeaders = runtime.context.createNewJSObject();
            // Each header name maps to response.header(key), which returns the last value when a
            // name is repeated.
            for (String key : names) jsHeaders.setProperty(key, response.header(key));
            result.setProperty("headers", jsHeaders);

            //处理内容
            int buffer = options.optInt("buffer", 0);
            // buffer selects the form of the content: 1 gives a JS array of byte values, 2 gives a
            // Base64 string, and any other value gives decoded text.
            if (buffer == 1) {
                JSArray array = runtime.context.createNewJSArray();
                byte[] bytes = response.body().bytes();
                // Java bytes are signed, so each element passed in lies between -128 and 127.
                for (int i = 0; i < bytes.length; i++) array.set(bytes[i], i);
                result.setProperty("content", array);
            } else if (buffer == 2) {
                result.setProperty("content", Base64.encodeToString(response.body().bytes(), Base64.DEFAULT));
            } else {
                String content;
                // The charset comes from the request's Content-Type header, not from the
                // response's: the text after the first = is used. For example, "text/html;
                // charset=gbk" gives gbk. Without such a header, OkHttp's string() picks the
                // charset itself.
                if (headers.get("Content-Type") != null && headers.get("Content-Type").contains("=")) {
                    byte[] bytes = response.body().bytes();
                    boolean isBom = false;
                    // A leading mark that matches the first three entries of
                    // ByteOrderMarks.utf8Bom is stripped before decoding. The check runs only when
                    // the body has more than three bytes.
                    if (bytes.length > 3) isBom = bytes[0] == ByteOrderMarks.utf8Bom[0] && bytes[1] == ByteOrderMarks.utf8Bom[1] && bytes[2] == ByteOrderMarks.utf8Bom[2];
                    if (isBom) {
                        byte[] withoutBom = new byte[bytes.length - 3];
                        System.arraycopy(bytes, 3, withoutBom, 0, bytes.length - 3);
                        content = new String(withoutBom, headers.get("Content-Type").split("=")[1].trim());
                    } else content = new String(bytes, headers.get("Content-Type").split("=")[1].trim());
                } else content = response.body().string();
                result.setProperty("content", content);
            }
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            JSObject result = runtime.context.createNewJSObject();
            result.setProperty("headers", runtime.context.createNewJSObject());
            result.setProperty("content", "");
            return result;
        }
    }
}
