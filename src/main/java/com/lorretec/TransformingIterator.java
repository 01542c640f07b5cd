/*
 * Lazy mapping iterator: it walks the source sequence's iterator and applies the owning sequence's
 * transformer to an element only when next is called. The source iterator is taken once at
 * construction, so each instance gives a single pass.
 */
package com.lorretec;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator<T, R> implements Iterator<R>, KMappedMarker {
    public final Iterator<T> sourceIterator;
    public final TransformingSequence transformingSequence;

    public TransformingIterator(TransformingSequence<T, ? extends R> transformingSequence) {
        this.transformingSequence = transformingSequence;
        this.sourceIterator = transformingSequence.source.iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public R next() {
        Function1 transformer = this.transformingSequence.transformer;
        // The transformer is read from the sequence on every call; asking for next past the end
        // throws whatever the source iterator throws.
        return (R) transformer.invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public void remove() {
        // Removal is always refused, because the iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
