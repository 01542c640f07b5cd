/*
 * Loads one folder of an AList drive at a time for a DriveLoader, starting from rootFile's config
 * and currentFolder; the first call makes the start folder from initPath. A folder whose children
 * are already set is sorted and returned at once. Otherwise the folder's path and the configured
 * password are posted, each reply entry goes through toFile, and the sorted list, headed by an up
 * entry, is stored on the folder and sent to the callback. Every failure ends in the same ERROR
 * message, and Resolver answers every play-URL request with a failure.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Response;

/**
 * Lists an AList drive through its server's path API: a POST of {path, password} to the configured
 * url + "api/public/path" answers {code, data:{files:[{name, type (1 for a folder), updated_at, url}]}}.
 * A folder's entries are asked for once, then served from the folder.
 */
public class AListFileLoader extends DriveLoader {
    /**
     * The single message for every failure: a request that can't be built, a failed call, or a
     * reply without data.files.
     */
    public static final String ERROR = "无法访问该AList地址";
    public final Resolver resolver = new Resolver();

    @Override
    public String loadFolder(final DriveCallback callback) {
        final JsonObject config = rootFile.getConfig();
        // On first load a parentless folder stands for the start point; it is named initPath when
        // the config has one, else it gets an empty name.
        if (currentFolder == null) {
            currentFolder = new DriveFolderFile(null, config.has("initPath") ? config.get("initPath").getAsString() : "", false, null, null);
        }
        // Captured in a final local so the asynchronous reply fills the folder that was asked for,
        // even if currentFolder changes before the reply arrives.
        final DriveFolderFile folder = currentFolder;
        // Plain concatenation of the access path and the name: access path "/a/" and name "b" give
        // "/a/b". This string is both posted and returned.
        String basePath = folder.getAccessingPathStr() + folder.name;
        // The children are served without a request; the callback's flag is true here and false
        // after a fresh load.
        if (folder.getChildren() != null) {
            sortFiles(folder.getChildren());
            callback.onLoaded(folder.getChildren(), true);
            return basePath;
        }
        // The url is expected to end with the separator, since "api/public/path" is appended to it
        // directly.
        String baseUrl = config.get("url").getAsString();
        try {
            JSONObject body = new JSONObject();
            body.put("path", basePath);
            // A config without password makes get return null and this line throw, which the outer
            // catch turns into ERROR.
            body.put("password", config.get("password").getAsString());
            JsonPostRequest<String> request = new JsonPostRequest<String>(baseUrl + "api/public/path").upJson(body);
            applyHeaders(request, baseUrl);
            request.execute(new NetworkCallback<String>() {
                @Override
                public String parseResponse(Response response) throws IOException {
                    // Only the raw text is passed on; parsing happens in onSuccess, so a malformed
                    // reply is reported through the drive callback.
                    return response.body().string();
                }

                @Override
                public void onSuccess(ResponseData<String> result) {
                    List<DriveFolderFile> files = new ArrayList<>();
                    // Bad JSON or a missing data or files field ends the load with ERROR and
                    // leaves the folder's children unset, so the next call asks again.
                    try {
                        for (JsonElement element : JsonParser.parseString(result.body).getAsJsonObject()
                                .getAsJsonObject("data").getAsJsonArray("files")) {
                            files.add(toFile(folder, element.getAsJsonObject()));
                        }
                    } catch (Exception e) {
                        callback.onError(ERROR);
                        return;
                    }
                    // Sorting comes before the up entry is inserted, so the up entry always stays
                    // at index 0.
                    sortFiles(files);
                    // The up entry: no name, and its own parent.
                    DriveFolderFile up = new DriveFolderFile(null, null, false, null, null);
                    up.parentFolder = up;
                    files.add(0, up);
                    // Stored on the folder so the next loadFolder for it takes the branch without
                    // a request.
                    folder.setChildren(files);
                    callback.onLoaded(files, false);
                }

                @Override
                public void onError(ResponseData<String> result) {
                    callback.onError(ERROR);
                }
            });
        } catch (Exception e) {
            callback.onError(ERROR);
        }
        // Returned at once, before the asynchronous reply arrives.
        return basePath;
    }

    /** One entry of a listing; a file keeps the play URL when the server gives one. */
    public static DriveFolderFile toFile(DriveFolderFile parent, JsonObject entry) {
        String name = entry.get("name").getAsString();
        // An entry without type, or with any type other than 1, counts as a file.
        boolean isFile = !entry.has("type") || entry.get("type").getAsInt() != 1;
        // The last dot gives the extension: "a.b.mkv" gives "mkv". Names without a dot, and all
        // folders, get null.
        int dot = name.lastIndexOf(".");
        Date modified = null;
        if (entry.has("updated_at")) {
            // Read as UTC and only up to the seconds. Parsing with a ParsePosition returns null
            // instead of throwing on a bad string, and it ignores anything after the seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            modified = format.parse(entry.get("updated_at").getAsString(), new ParsePosition(0));
        }
        // The last argument is the time in epoch milliseconds, or null when the date is absent or
        // can't be parsed.
        DriveFolderFile file = new DriveFolderFile(parent, name, isFile, !isFile || dot < 0 ? null : name.substring(dot + 1),
                modified == null ? null : modified.getTime());
        // Folders never get a fileUrl, even when the server sends one.
        if (isFile && entry.has("url")) {
            file.fileUrl = entry.get("url").getAsString();
        }
        return file;
    }

    /** The server is told which site the request comes from. */
    public void applyHeaders(JsonPostRequest request, String baseUrl) {
        request.headers("Referer", baseUrl);
    }

    /** Where a reply about a file names no play URL: the file can't be opened. */
    public static final class Resolver {
        public void resolve(DriveFolderFile file, DriveCallback.PlayUrlCallback listener) {
            // Always fails, whatever the file.
            listener.onFailure("不能获取该视频地址");
        }
    }
}
