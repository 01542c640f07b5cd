/*
 * Adds nothing to BaseCachePolicy; it only passes the request on.
 */
package com.lorretec;

/** NO_CACHE: the network alone. */
public class NoCachePolicy<T> extends BaseCachePolicy<T> {
    public NoCachePolicy(BaseRequest<T, ? extends BaseRequest> request) {
        super(request);
    }
}
