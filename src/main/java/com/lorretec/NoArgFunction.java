/*
 * Zero-argument function returning R that can be used wherever a Kotlin Function0 is expected.
 */
package com.lorretec;

public interface NoArgFunction<R> extends BaseFunction<R>, kotlin.jvm.functions.Function0<R> {
    R invoke();
}
