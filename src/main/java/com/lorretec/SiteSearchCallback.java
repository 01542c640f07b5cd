/*
 * Forwards one site's search answer body, together with the site and the keyword, to the
 * reporter's addResult.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

/** One site's answer to a search (SearchTask): handed to the search's collector, an empty answer when the site failed. */
public class SiteSearchCallback extends HttpCallback {
    public final SourceBean source;
    public final CrashReporter reporter;
    public final String keyword;

    public SiteSearchCallback(SourceBean source, CrashReporter reporter, String keyword) {
        this.source = source;
        this.reporter = reporter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(ResponseData<String> result) {
        reporter.addResult(result.body, source, keyword);
    }

    @Override
    public void onError(ResponseData<String> result) {
        super.onError(result);
        // After the base handling, an empty body is still added, so the collector hears once from
        // this site whether the request worked or not.
        reporter.addResult("", source, keyword);
    }
}
