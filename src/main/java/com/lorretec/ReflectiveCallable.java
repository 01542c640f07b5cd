/*
 * Describes an invocable element that can be called with positional or keyed arguments. It can
 * also be queried for its parameters, return type, type parameters, visibility and modifiers.
 */
package com.lorretec;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KType;

public interface ReflectiveCallable<R> extends AnnotatedTarget {
    R call(Object... args);

    R callBy(Map<?, ? extends Object> args);

    List<?> getParameters();

    KType getReturnType();

    List<?> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
