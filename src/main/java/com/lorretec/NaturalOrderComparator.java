/*
 * Orders two Comparable values by their own compareTo and rejects a null argument before
 * comparing. One shared INSTANCE is exposed for reuse.
 */
package com.lorretec;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        KotlinIntrinsics.checkNotNullParameter(a, "a");
        KotlinIntrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Reversing returns Kotlin's reverse-order comparator instead of wrapping this instance.
        return (Comparator<Comparable<Object>>) (Comparator) ComparisonsKt.reverseOrder();
    }
}
