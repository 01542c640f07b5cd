package com.lorretec;

/**
 * A source of values of type T, handed to a {@link Transformer}.
 */
public interface ValueSource<T> {
}
