/*
 * Saves an OkHttp response body to disk. readFile picks the target name, streams the body into
 * that file inside folder, replacing any file of the same name, and returns the File.
 */
package com.lorretec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import okhttp3.Response;

/**
 * Writes a download's body into folder, as fileName or, when that is null, under the last segment
 * of the requested URL's path.
 */
public class FileDownloader {
    public final String folder;
    public final String fileName;
    public FileDownloadCallback callback;

    public FileDownloader(String folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    public File readFile(Response response) throws IOException {
        List<String> segments = response.request().url().pathSegments();
        // Without a fileName, a request path of /a/b.zip saves as b.zip inside folder.
        File file = new File(folder, fileName != null ? fileName : segments.get(segments.size() - 1));
        // try-with-resources closes the body stream even if copying fails, and REPLACE_EXISTING
        // overwrites an existing file instead of throwing.
        try (InputStream body = response.body().byteStream()) {
            Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
