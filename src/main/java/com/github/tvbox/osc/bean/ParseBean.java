/*
 * Holds a parse service's name, URL, type and extra argument as read from the config, plus the
 * default mark.
 */
package com.github.tvbox.osc.bean;

/** One parse service of the source config ("parses"); one of them is the default. */
public class ParseBean {
    public String name;
    public String url;
    public int type;
    public String ext;
    /**
     * A plain field: setDefault on one bean does not clear the mark on the others.
     */
    public boolean isDefault;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
