/*
 * Stand-in for the xunlei download library's manager (com.xunlei.downloadlib, which no registry
 * serves): only its thunder-link decoding, which the app calls.
 */
package com.xunlei.downloadlib;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * This stub loads no native download engine; thunder links are decoded in plain Java.
 */
public class XLDownloadManager {
    private static final XLDownloadManager instance = new XLDownloadManager();

    public static XLDownloadManager getInstance() {
        return instance;
    }

    /** A thunder link is "thunder://" and the Base64 of "AA" + url + "ZZ": returns that url. */
    public String parserThunderUrl(String url) {
        try {
            String text = new String(Base64.decode(url.substring("thunder://".length()), Base64.DEFAULT),
                    StandardCharsets.UTF_8);
            if (text.startsWith("AA") && text.endsWith("ZZ")) {
                text = text.substring(2, text.length() - 2);
            }
            return text;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
