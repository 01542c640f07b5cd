package com.lorretec;

/**
 * Callback handed to {@link BaseFlags#getDefaultFlags}.
 */
public interface FlagsCallback {
}
