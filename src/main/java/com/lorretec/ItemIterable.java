package com.lorretec;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * Exposes a Sequence as an Iterable; every iterator() call delegates to the sequence.
 */
public final class ItemIterable implements Iterable, KMappedMarker {
    public final Sequence source;

    public ItemIterable(Sequence sequence) {
        source = sequence;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
