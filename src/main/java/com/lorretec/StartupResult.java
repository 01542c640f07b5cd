/*
 * The field is set once by the constructor and stored exactly as given, null included.
 */
package com.lorretec;

/**
 * What a startup's create returned.
 */
public final class StartupResult<T> {
    public final T result;

    public StartupResult(T result) {
        this.result = result;
    }
}
