/*
 * Unchecked, so it can be thrown without being declared; it carries nothing beyond its cause.
 */
package com.lorretec;

/**
 * A startup could not be sorted: its dependencies form a cycle or one cannot be created.
 */
public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
