/*
 * Sequence that lazily maps each element of a source sequence through a function. Each iterator
 * call builds a fresh TransformingIterator, so the sequence can be walked again if its source
 * allows that.
 */
package com.lorretec;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> source;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        // Null arguments are rejected here, at construction, rather than on the first iteration.
        KotlinIntrinsics.checkNotNullParameter(sequence, "sequence");
        KotlinIntrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override // com.lorretec.ItemSequence
    public Iterator<R> iterator() {
        return new TransformingIterator(this);
    }
}
