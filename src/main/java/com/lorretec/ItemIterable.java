package com.lorretec;

import java.util.Iterator;

/**
 * Exposes an ItemSequence as an Iterable; every iterator() call delegates to the sequence.
 */
public final class ItemIterable implements Iterable, IteratorMarker {
    public final ItemSequence source;

    public ItemIterable(ItemSequence p) {
        source = p;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
