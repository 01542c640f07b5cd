package com.lorretec;

import java.util.Objects;

/**
 * Chooses the cache policy from the request's cache mode. A policy set directly on the request
 * overrides the mode.
 */
public class CachePolicyHolder<T> implements CacheStrategy<T> {
    public CachePolicy<T> policy = null;
    public Request2<T, ? extends Request2> request;

    public CachePolicyHolder(Request2<T, ? extends Request2> request) {
        this.request = request;
        // Relies on the mode enum's declaration order. Reordering its constants changes which
        // policy each mode gets.
        switch (request.getCacheMode().ordinal()) {
            case 0:
                this.policy = new DefaultCachePolicy<>(this.request);
                break;
            case 1:
                this.policy = new NoCachePolicy<>(this.request);
                break;
            case 2:
                this.policy = new RequestCachePolicy<>(this.request);
                break;
            case 3:
                this.policy = new IfNoneCachePolicy<>(this.request);
                break;
            case 4:
                this.policy = new AsyncDataLoader<>(this.request);
                break;
        }
        if (this.request.getCachePolicy() != null) {
            this.policy = this.request.getCachePolicy();
        }
        // An ordinal outside 0-4 with no explicit policy leaves policy null and fails here.
        Objects.requireNonNull(this.policy, "policy == null");
    }

    @Override
    public Object clone() {
        return new CachePolicyHolder<>(this.request);
    }
}
