/*
 * Holds a character sequence, and for each IntRange passed to invoke it returns the substring
 * covered, with both ends included. For example, range 1..3 over "kotlin" gives "otl", and a null
 * range is rejected.
 */
package com.lorretec;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Maps each range to the matching part of the sequence.
 */
public final class SplitSequenceMapper extends Lambda<String> implements Function1<IntRange, String> {
    public final CharSequence sequence;

    public SplitSequenceMapper(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public final String invoke(IntRange it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return StringsKt.substring(sequence, it);
    }
}
