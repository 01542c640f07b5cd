/*
 * An abstract network callback whose parsed result is a downloaded File. The response goes to a
 * FileDownloader made for the given folder and file name, and the response is closed afterwards.
 */
package com.lorretec;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

public abstract class FileDownloadCallback extends NetworkCallback {
    public FileDownloader downloader;
    
    public FileDownloadCallback(String folder, String fileName) {
        this.downloader = new FileDownloader(folder, fileName);
        // The downloader keeps a back-reference to this callback.
        downloader.callback = this;
    }
    
    @Override
    public Object parseResponse(Response response) throws IOException {
        File file = downloader.readFile(response);
        response.close();
        return file;
    }
}
