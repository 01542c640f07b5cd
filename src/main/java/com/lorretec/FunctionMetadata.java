/*
 * Adds boolean queries about a function's declared modifiers to a reflective callable.
 */
package com.lorretec;

public interface FunctionMetadata<R> extends ReflectiveCallable<R>, BaseFunction<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
