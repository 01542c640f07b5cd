/*
 * Handles the response to a drive file-URL request. The body is read as a string and parsed as
 * JSON, and the url of the first entry in data.files is handed to the play-url listener. When the
 * response yields no such url, because of a transport error, a non-200 code, an empty list or a
 * parse exception, the same file and listener go to the owner's resolver instead. The normal and
 * retry success paths handle the response identically.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;

public class DriveFileUrlCallback extends NetworkCallback {
    public final AListFileLoader owner;
    public final DriveCallback.PlayUrlCallback listener;
    public final DriveFolderFile driveFile;
    
    public DriveFileUrlCallback(AListFileLoader owner, DriveCallback.PlayUrlCallback listener, DriveFolderFile driveFile) {
        this.owner = owner;
        this.listener = listener;
        this.driveFile = driveFile;
    }
    
    @Override
    public void onSuccess(ResponseData result) {
        // result.body holds the String made by parseResponse. This cast sits outside the try, so a
        // body of any other type throws here and does not reach the resolver fallback.
        String responseText = (String) result.body;
        try {
            JsonObject jsonObject = JsonParser.parseString(responseText).getAsJsonObject();
            // Gson's get returns null for a missing code, data, files or url member, so the
            // chained call throws and the catch sends the file to the resolver.
            int code = jsonObject.get("code").getAsInt();
            // A code other than 200 or an empty files array goes to the resolver; a null listener
            // ends the call without notifying anyone.
            if (code == 200) {
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                JsonArray files = data.get("files").getAsJsonArray();
                if (files.size() > 0) {
                    if (listener != null) {
                        JsonObject firstFile = files.get(0).getAsJsonObject();
                        // Example: {"code":200,"data":{"files":[{"url":"u1"},{"url":"u2"}]}}
                        // reports u1, and later entries are ignored.
                        String finalUrl = firstFile.get("url").getAsString();
                        listener.onSuccess(finalUrl);
                    }
                    // Returning here keeps the resolver from running once a url was found.
                    return;
                }
            }
            owner.resolver.resolve(driveFile, listener);
        } catch (Exception e) {
            // 解析失败时交由resolver处理
            owner.resolver.resolve(driveFile, listener);
        }
    }
    
    /**
     * Applies the same parsing and fallback as onSuccess to the response of a retried request.
     */
    @Override
    public void onSuccessRetry(ResponseData result) {
        String responseText = (String) result.body;
        try {
            JsonObject jsonObject = JsonParser.parseString(responseText).getAsJsonObject();
            int code = jsonObject.get("code").getAsInt();
            if (code == 200) {
                JsonObject data = jsonObject.get("data").getAsJsonObject();
                JsonArray files = data.get("files").getAsJsonArray();
                if (files.size() > 0) {
                    if (listener != null) {
                        JsonObject firstFile = files.get(0).getAsJsonObject();
                        String finalUrl = firstFile.get("url").getAsString();
                        listener.onSuccess(finalUrl);
                    }
                    return;
                }
            }
            owner.resolver.resolve(driveFile, listener);
        } catch (Exception e) {
            // 解析失败时交由resolver处理
            owner.resolver.resolve(driveFile, listener);
        }
    }
    
    /**
     * A transport failure skips parsing and goes straight to the resolver.
     */
    @Override
    public void onError(ResponseData result) {
        owner.resolver.resolve(driveFile, listener);
    }

    /**
     * Reads the whole body into a String for the two success handlers. OkHttp's string() consumes
     * the body, so it can be read only once.
     */
    @Override
    public Object parseResponse(Response response) throws IOException {
        return response.body().string();
    }
}
