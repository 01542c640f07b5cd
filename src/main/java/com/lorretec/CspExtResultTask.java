/*
 * Runnable that asks the CSP object for a source bean to compute an extended result from a key and
 * value, then posts that result to the view model's extResult LiveData.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.SourceBean;

import java.util.Objects;

public final class CspExtResultTask implements Runnable {
    public final SourceViewModel viewModel;
    public final SourceBean sourceBean;
    public final String key;
    public final String value;

    public CspExtResultTask(SourceViewModel viewModel, SourceBean sourceBean, String key, String value) {
        this.viewModel = viewModel;
        this.sourceBean = sourceBean;
        this.key = key;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SourceViewModel viewModel = this.viewModel;
        SourceBean sourceBean = this.sourceBean;
        String key = this.key;
        String value = this.value;
        Objects.requireNonNull(viewModel);
        try {
            // postValue lets this run on a background thread; LiveData delivers the value to
            // observers on the main thread.
            viewModel.extResult.postValue(SourceConfig.get().getCSP(sourceBean).extResult(key, value));
        } catch (Exception unused) {
            // Any failure, including one from getCSP, posts null so observers still get an update.
            viewModel.extResult.postValue(null);
        }
    }
}
