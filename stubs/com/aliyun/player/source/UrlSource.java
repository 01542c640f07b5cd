/*
 * Stand-in for the Aliyun player's UrlSource (com.aliyun.player.source, not served).
 */
package com.aliyun.player.source;

public class UrlSource {
    public String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
