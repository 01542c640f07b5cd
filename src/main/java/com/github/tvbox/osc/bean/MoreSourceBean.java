/*
 * Holds one saved config address as a name, a URL and a server flag, through plain getters and
 * setters.
 */
package com.github.tvbox.osc.bean;

/**
 * A config address with its name: an entry of the API history or of the store-house list. Server
 * entries came from a fetched store house; the others the user added.
 */
public class MoreSourceBean {
    /**
     * Name and URL start as empty strings, and are never null unless a setter stores null.
     */
    public String sourceName = "";
    public String sourceUrl = "";
    /**
     * Starts false, so an entry counts as user-added until setServer(true) is called.
     */
    public boolean server;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isServer() {
        return server;
    }

    public void setServer(boolean server) {
        this.server = server;
    }
}
