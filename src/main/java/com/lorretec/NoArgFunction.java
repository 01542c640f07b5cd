package com.lorretec;

public interface NoArgFunction<R> extends BaseFunction<R> {
    R invoke();
}
