package com.lorretec;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Lazy mapping: each source element goes through transformer only when iterated, and nothing is
 * cached.
 */
public final class TransformingSequence<T, R> implements ItemSequence<R> {
    public final ItemSequence<T> source;
    public final Function1<T, R> transformer;

    public TransformingSequence(ItemSequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        KotlinIntrinsics.checkNotNullParameter(sequence, "sequence");
        KotlinIntrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = (ItemSequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override // com.lorretec.ItemSequence
    public Iterator<R> iterator() {
        // Every call starts a new pass, so the transformer runs again per iteration.
        return new TransformingIterator(this);
    }
}
