/*
 * Background job that fetches detail content for one item key from a source's spider and hands the
 * result to the view model. The key is wrapped in a one-element list because detailContent takes a
 * list. The source key is passed along with the result.
 */
package com.lorretec;

import com.github.catvod.crawler.Spider;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;

public class DetailContentTask implements Runnable {
    public final SiteViewModel callback;
    public final SourceBean sourceBean;
    public final String key;

    public DetailContentTask(final SiteViewModel viewModel, final SourceBean sourceBean, final String key) {
        this.callback = viewModel;
        this.sourceBean = sourceBean;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            final Spider csp = SourceConfig.get().getCSP(sourceBean);
            final ArrayList<String> keys = new ArrayList<>();
            keys.add(key);
            callback.deliverResult(callback.detailResult, csp.detailContent(keys), sourceBean.getKey());
        } catch (Throwable e) {
            e.printStackTrace();
            callback.detailResult.postValue(null);
        }
    }
}
