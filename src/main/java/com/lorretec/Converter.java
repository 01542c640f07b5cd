/*
 * Converts a response into a value for a callback; implementations may throw any Throwable.
 */
package com.lorretec;

import okhttp3.Response;

/** Turns an HTTP response into the value a callback is handed. */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
