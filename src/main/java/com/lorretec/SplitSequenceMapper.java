package com.lorretec;

import kotlin.ranges.IntRange;

/**
 * Maps each selector to the matching part of the sequence.
 */
public final class SplitSequenceMapper extends KotlinLambda<String> implements SingleArgFunction<IntRange, String> {
    public final CharSequence sequence;

    public SplitSequenceMapper(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public final String invoke(IntRange it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return StringExtensions.substring(sequence, it);
    }
}
