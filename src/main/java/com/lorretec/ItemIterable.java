package com.lorretec;

import kotlin.sequences.Sequence;
import java.util.Iterator;

/**
 * Exposes an Sequence as an Iterable; every iterator() call delegates to the sequence.
 */
public final class ItemIterable implements Iterable, IteratorMarker {
    public final Sequence source;

    public ItemIterable(Sequence p) {
        source = p;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
