/*
 * Pairs a live source's display name with its list address; getUniKey returns the address as the
 * source's identity.
 */
package com.github.tvbox.osc.bean;

/** A live-TV source: a name and the address of its channel list ("lives" of the config). */
public class LiveSourceBean {
    /**
     * Both fields start as empty strings rather than null, so getUniKey returns null only after a
     * setter stores null.
     */
    public String sourceName = "";
    public String sourceUrl = "";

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

    /** Sources are told apart by their address. */
    public String getUniKey() {
        return sourceUrl;
    }
}
