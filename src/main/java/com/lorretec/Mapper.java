/*
 * Function-like interface mapping an F to a T; callers may ignore the result.
 */
package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;

public interface Mapper<F, T> {
    @CanIgnoreReturnValue
    T apply(F f);

    @Override
    boolean equals(@CheckForNull Object obj);
}
