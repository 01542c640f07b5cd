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

/**
 * Performs a blocking HTTP request for script code. args[0] is the URL; args[1] is an options
 * object with headers, method, data, body, redirect, timeout and buffer.
 */
public class JsOkHttpFunction implements JSCallFunction {

    public final JsSpider.JsEngineHolder runtime;

    public JsOkHttpFunction(JsSpider.JsEngineHolder runtime) {
        this.runtime = runtime;
    }

    @Override
    public Object call(Object... args) {
        try {
            String url = args[0].toString();
            // Options are round-tripped through JSON, so only JSON-serialisable values survive.
            JSONObject obj = new JSONObject(runtime.context.stringify((JSObject) args[1]));
            Headers.Builder builder = new Headers.Builder();
            JSONObject headers = obj.optJSONObject("headers");

            if (headers != null) {
                // 遍历对象的所有键
                Iterator<String> keys = headers.keys();
                while (keys.hasNext()) {
                    String headersKey = keys.next();
                    builder.add(headersKey, headers.optString(headersKey));
                }
            }
            Headers head = builder.build();

            String method = obj.optString("method", "get");
            Request.Builder requestBuilder = new Request.Builder().url(url).headers(head).tag("js_okhttp_tag");
            Request request;

            // For post, data wins and is sent as JSON. body is used only when data is empty and a
            // Content-Type header is set; otherwise an empty body is posted.
            if (method.equalsIgnoreCase("post")) {
                RequestBody body = null;
                String data = obj.optString("data", "").trim();
                if (!data.isEmpty()) {
                    body = RequestBody.create(MediaType.parse("application/json"), data);
                }
                if (body == null && !obj.optString("body", "").trim().isEmpty()) {
                    String contentType = head.get("Content-Type");
                    if (contentType != null) body = RequestBody.create(MediaType.parse(contentType), obj.optString("body", ""));
                }
                if (body == null) body = RequestBody.create(null, "");
                request = requestBuilder.post(body).build();
            } else if (method.equalsIgnoreCase("header")) {
                request = requestBuilder.head().build();
            } else {
                request = requestBuilder.get().build();
            }

            // 检查是否需要重定向
            int redirect = obj.optInt("redirect", 1);
            // redirect 1, the default, uses dnsClient; any other value uses bootstrapClient.
            OkHttpClient.Builder clientBuilder = redirect == 1 ? DohConfig.dnsClient.newBuilder() : DohConfig.bootstrapClient.newBuilder();
            long timeout = 10000;
            // One timeout in milliseconds covers connect, read and write, defaulting to 10000.
            if (obj.has("timeout")) timeout = obj.optInt("timeout");
            clientBuilder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            clientBuilder.connectTimeout(timeout, TimeUnit.MILLISECONDS);

            OkHttpClient client = clientBuilder.build();
            // Blocks the calling thread until the response arrives.
            Response response = client.newCall(request).execute();

            JSObject jo = runtime.context.createNewJSObject();
            Set<String> names = response.headers().names();
            JSObject jsHeader = runtime.context.createNewJSObject();
            for (String key : names) jsHeader.setProperty(key, response.header(key));
            jo.setProperty("headers", jsHeader);

            //处理内容
            int buffer = obj.optInt("buffer", 0);
            // buffer 1 returns the body as an array of signed bytes, 2 as Base64 text, and
            // anything else as a decoded string.
            if (buffer == 1) {
                JSArray array = runtime.context.createNewJSArray();
                byte[] bytes = response.body().bytes();
                for (int i = 0; i < bytes.length; i++) array.set(bytes[i], i);
                jo.setProperty("content", array);
            } else if (buffer == 2) {
                jo.setProperty("content", Base64.encodeToString(response.body().bytes(), Base64.DEFAULT));
            } else {
                String content;
                // The charset comes from the request's Content-Type, not the response's, as the
                // text after the first "=". For example, "text/html; charset=gbk" yields "gbk".
                if (head.get("Content-Type") != null && head.get("Content-Type").contains("=")) {
                    byte[] bytes = response.body().bytes();
                    boolean isBom = false;
                    // A leading UTF-8 BOM is stripped only when the body is longer than three
                    // bytes.
                    if (bytes.length > 3) isBom = bytes[0] == ByteOrderMarks.utf8Bom[0] && bytes[1] == ByteOrderMarks.utf8Bom[1] && bytes[2] == ByteOrderMarks.utf8Bom[2];
                    if (isBom) {
                        byte[] willDeleteBomBA = new byte[bytes.length - 3];
                        System.arraycopy(bytes, 3, willDeleteBomBA, 0, bytes.length - 3);
                        content = new String(willDeleteBomBA, head.get("Content-Type").split("=")[1].trim());
                    } else content = new String(bytes, head.get("Content-Type").split("=")[1].trim());
                } else content = response.body().string();
                jo.setProperty("content", content);
            }
            return jo;
        } catch (Throwable e) {
            // Any failure, including an unknown charset, returns empty headers and empty content
            // instead of throwing into the script.
            e.printStackTrace();
            JSObject jo = runtime.context.createNewJSObject();
            jo.setProperty("headers", runtime.context.createNewJSObject());
            jo.setProperty("content", "");
            return jo;
        }
    }
}
