/*
 * Every method here is an empty hook: init ignores its arguments, and each content method returns
 * an empty string whatever its input. Callers therefore never get null from this base, and a
 * subclass must override each method it wants to answer.
 */
package com.github.catvod.crawler;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * A site's spider: each call answers with the site's JSON text. This base is the spider of a site
 * that has none and answers every call with an empty text; a script site's spider overrides it.
 */
public class Spider {
    public void init(Context context, String extend) {
    }

    public String homeContent(boolean filter) {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }

    public String extResult(String key, String value) {
        return "";
    }
}
