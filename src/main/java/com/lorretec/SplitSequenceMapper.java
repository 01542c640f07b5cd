package com.lorretec;

/**
 * Maps each selector to the matching part of the sequence.
 */
public final class SplitSequenceMapper extends KotlinLambda<String> implements SingleArgFunction<Selector, String> {
    public final CharSequence sequence;

    public SplitSequenceMapper(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public final String invoke(Selector it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        return StringExtensions.substring(sequence, it);
    }
}
