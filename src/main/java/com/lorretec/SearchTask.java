/*
 * Background search that walks a list of source keys and starts a search for the keyword on each
 * source, feeding results into a shared CrashReporter. Sources of type 0, 1 and 4 are queried with
 * HTTP GET requests tagged "search", whose replies go to SiteSearchCallback; type 3 is searched in
 * place through the source's CSP, and all other types are skipped. Dispatch stops before the next
 * source once the reporter already holds five items, and only that stop calls the reporter's
 * finish listener.
 */
package com.lorretec;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTask extends TaskDispatcher.Task<Object> {
    public final ArrayList<String> keys;
    public final String keyword;
    public final CrashReporter reporter;

    public SearchTask(ArrayList<String> keys, CrashReporter reporter, String keyword) {
        this.keys = keys;
        this.reporter = reporter;
        this.keyword = keyword;
    }

    @Override
    public Object doInBackground() {
        Iterator<String> iterator = this.keys.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String detailValue = null;
            // When the keys run out, the method returns here directly, without invoking the finish
            // listener.
            if (!hasNext) {
                return null;
            }
            String key = iterator.next();
            // Stop dispatching once five results have been collected
            if (this.reporter.getItems().size() >= 5) {
                break;
            }
            // The looked-up source is used at once, so every key must map to a source known to
            // SourceConfig.
            SourceBean source = SourceConfig.get().getSource(key);
            int type = source.getType();
            if (type != 0 && type != 1) {
                if (type != 3) {
                    if (type != 4) {
                        continue;
                    }
                    // Type 4 sends wd together with ac=detail and quick=false.
                    String api = source.getApi();
                    new GetRequestBuilder(api)
                            .params("wd", keyword, new boolean[0])
                            .params("ac", "detail", new boolean[0])
                            .params("quick", "false", new boolean[0])
                            .tag("search")
                            .execute(new SiteSearchCallback(source, reporter, keyword));
                    continue;
                }
                // The CSP search runs synchronously on this background thread. An empty reply or
                // any Throwable is recorded as an empty result, so the source is still reported
                // for the keyword.
                try {
                    String content = SourceConfig.get().getCSP(source).searchContent(keyword, false);
                    if (!TextUtils.isEmpty(content)) {
                        KotlinIntrinsics.checkNotNullExpressionValue(source, "sourceBean");
                        reporter.addResult(content, source, keyword);
                        continue;
                    }
                    KotlinIntrinsics.checkNotNullExpressionValue(source, "sourceBean");
                    reporter.addResult("", source, keyword);
                    continue;
                } catch (Throwable e) {
                    e.printStackTrace();
                    KotlinIntrinsics.checkNotNullExpressionValue(source, "sourceBean");
                    reporter.addResult("", source, keyword);
                    continue;
                }
            }
            String api = source.getApi();
            BaseRequest request = new GetRequestBuilder(api).params("wd", keyword, new boolean[0]);
            // Type 1 adds ac=detail; type 0 passes a null key and a null value to params.
            String detailKey = source.getType() == 1 ? "ac" : null;
            if (source.getType() == 1) {
                detailValue = "detail";
            }
            request.params(detailKey, detailValue, new boolean[0])
                    .tag("search")
                    .execute(new SiteSearchCallback(source, reporter, keyword));
        }
        TaskDispatcher.Callback<Object> finishListener = this.reporter.finishListener;
        if (finishListener != null) {
            finishListener.onFinish();
        }
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
    }
}
