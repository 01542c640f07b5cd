/*
 * Loads live channel data on background threads and exposes results through two LiveData fields.
 * Each submit method shuts down the previous pool with shutdownNow, which interrupts its running
 * task, and then starts a fresh pool. As a result, only the newest request keeps running. A MiGoo
 * channel's URL is split into two parts and passed, with the extension source, to a task on the
 * current pool. Other channel URLs go through a resolving callable.
 */
package com.lorretec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveChannelViewModel extends SourceViewModel {
    /**
     * Stays null until the first submit, and every submitTask or submitStringTask call replaces
     * it.
     */
    public ExecutorService executor;
    public MutableLiveData<Object> liveResult = new MutableLiveData<>();
    public MutableLiveData<List<LiveChannelGroup>> liveData = new MutableLiveData<>();

    public final void submitTask(Callable<?> task) {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        this.executor = Executors.newFixedThreadPool(2);
        this.executor.execute(new CallableResultPoster(this, task));
    }

    public void submitStringTask(ResponseData<String> response) {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        // a shut-down executor rejects new tasks, so always start a fresh pool
        this.executor = Executors.newFixedThreadPool(2);
        this.executor.execute(new LiveChannelParseTask(this, response));
    }

    public void loadLiveChannel(LiveChannelItem channelItem) {
        if (channelItem.isMiGoo()) {
            // "key//value" gives key "key" and value "value"; "a//b//c" gives "a" and "b", and the
            // rest is dropped.
            String[] parts = channelItem.getUrl().split("//");
            String key = parts[0];
            String value = parts[1];
            SourceBean source = SourceConfig.get().getSource("ext_live_protocol");
            // This path reuses the current pool without replacing it, so an earlier submit must
            // already have set executor.
            this.executor.execute(new CspExtResultTask(this, source, key, value));
            return;
        }
        submitTask(new ResolveNameCallable(channelItem.getUrl()));
    }

    @Override
    public void onCleared() {
        // Interrupts any running task when the view model is discarded, so its background work
        // ends along with it.
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }
}
