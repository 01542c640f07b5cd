/*
 * prepareCache picks the entry a request starts from, and load answers the callback from it.
 */
package com.lorretec;

/** How a request uses the cache table: which entry it starts from, and how it loads and answers. */
public interface CachePolicy<T> {
    CacheEntity<T> prepareCache();

    void load(CacheEntity<T> cache, HttpRequestCallback<T> callback);
}
