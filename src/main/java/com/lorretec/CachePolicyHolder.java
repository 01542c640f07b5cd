/*
 * Picks the cache policy for a request from its cache mode, lets a policy set on the request
 * itself take precedence, and fails fast if neither yields one.
 */
package com.lorretec;

import java.util.Objects;

public class CachePolicyHolder<T> implements CacheStrategy<T> {
    public CachePolicy<T> policy = null;
    public BaseRequest<T, ? extends BaseRequest> request;

    public CachePolicyHolder(BaseRequest<T, ? extends BaseRequest> request) {
        this.request = request;
        switch (request.getCacheMode()) {
            case DEFAULT:
                this.policy = new DefaultCachePolicy<>(this.request);
                break;
            case NO_CACHE:
                this.policy = new NoCachePolicy<>(this.request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                this.policy = new RequestCachePolicy<>(this.request);
                break;
            case IF_NONE_CACHE_REQUEST:
                this.policy = new IfNoneCachePolicy<>(this.request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                this.policy = new FirstCacheRequestPolicy<>(this.request);
                break;
        }
        // Runs after the switch, so a request-level policy replaces the mode-based one; for
        // example, a NO_CACHE request carrying its own policy uses that policy.
        if (this.request.getCachePolicy() != null) {
            this.policy = this.request.getCachePolicy();
        }
        Objects.requireNonNull(this.policy, "policy == null");
    }

    @Override
    public Object clone() {
        // Re-runs the mode switch and the override on the same request instead of copying the
        // policy field.
        return new CachePolicyHolder<>(this.request);
    }
}
