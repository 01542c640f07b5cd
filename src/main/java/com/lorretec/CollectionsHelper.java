package com.lorretec;

import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf for the files that call it from Java. */
public final class CollectionsHelper {
    public static <T> List<T> listOf(T[] elements) {
        return Arrays.asList(elements);
    }
}
