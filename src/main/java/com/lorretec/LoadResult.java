/*
 * An immutable pair of a loaded URL and the text body its response returned.
 */
package com.lorretec;

/** What MediaLoader loaded: the URL and its body. */
public class LoadResult {
    public final String url;
    public final String content;

    public LoadResult(String url, String content) {
        this.url = url;
        this.content = content;
    }
}
