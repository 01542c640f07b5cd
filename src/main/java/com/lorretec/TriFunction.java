package com.lorretec;

/**
 * Three-argument function returning R, also typed as a Function2 of R.
 */
public interface TriFunction<P1, P2, P3, R> extends BaseFunction<R> {
    R apply(P1 param1, P2 param2, P3 param3);
}
