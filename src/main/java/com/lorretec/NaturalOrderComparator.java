package com.lorretec;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        KotlinIntrinsics.checkNotNullParameter(a, "a");
        KotlinIntrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ComparisonsKt.reverseOrder();
    }
}
