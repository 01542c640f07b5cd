/*
 * Two-way result callback: onSuccess receives a value of type V, and onFailure receives the
 * Throwable.
 */
package com.lorretec;

public interface ResultCallback<V> {
    void onFailure(Throwable error);

    void onSuccess(V value);
}
