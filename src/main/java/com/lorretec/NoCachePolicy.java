package com.lorretec;

/** NO_CACHE: the network alone. */
public class NoCachePolicy<T> extends BaseCachePolicy<T> {
    public NoCachePolicy(Request2<T, ? extends Request2> request) {
        super(request);
    }
}
