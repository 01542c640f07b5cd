package com.lorretec;

import java.util.List;
import java.util.Map;

public interface ReflectiveCallable<R> extends AnnotatedTarget {
    R call(Object... args);

    R callBy(Map<?, ? extends Object> args);

    List<?> getParameters();

    SubtitleCueSource getReturnType();

    List<?> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
