/*
 * Exposes a zero default, and loading the class throws NullPointerException when
 * DefaultsProvider.get() returns null.
 */
package com.lorretec;

import java.util.Objects;

/**
 * 默认值常量。
 */
public final class DefaultValues {

    /** 默认值。 */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // 类加载时校验默认值提供者已就绪
        Objects.requireNonNull(DefaultsProvider.get());
    }
}
