package com.lorretec;

/**
 * A functional interface that defines a transformation on two parameters.
 *
 * @param <T> the element type of the source.
 * @param <R> the return type.
 */
public interface Transformer<T extends Object , R extends Object> {
    /**
     * Takes a value source and a placeholder and returns R.
     */
    R apply(ValueSource<T> source, Placeholder placeholder);
}
