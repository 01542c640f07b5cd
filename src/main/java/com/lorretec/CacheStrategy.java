/*
 * clone is public here, so implementers must make Object's protected clone public.
 */
package com.lorretec;

/** A request bound to its cache policy; each run takes a fresh copy. */
public interface CacheStrategy<T> {
    Object clone();
}
