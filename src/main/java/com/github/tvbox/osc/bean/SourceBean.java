/*
 * Holds one site entry from the config. All fields are public and plain, and isSearchable turns
 * the numeric flag into a boolean.
 */
package com.github.tvbox.osc.bean;

/**
 * One site of the source config ("sites"): its key, name, type (0 and 1 are list APIs, 3 a spider,
 * 4 a remote API), API address, spider argument and whether search may use it.
 */
public class SourceBean {
    public String key;
    public String name;
    public int type;
    public String api;
    public String ext;
    /**
     * Defaults to 1, so a site whose entry leaves the field out stays searchable.
     */
    public int searchable = 1;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getApi() {
        return api;
    }

    public String getExt() {
        return ext;
    }

    public boolean isSearchable() {
        // Any non-zero value counts: 2 is searchable, and only 0 is not.
        return searchable != 0;
    }
}
