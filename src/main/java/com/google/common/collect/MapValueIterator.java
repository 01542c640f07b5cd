/*
 * Iterator adapter that yields the value of each Map.Entry from the wrapped iterator; a non-entry
 * element throws ClassCastException.
 */
package com.google.common.collect;

import java.util.Iterator;
import java.util.Map;

public class MapValueIterator extends TransformedIterator {
    public MapValueIterator(Iterator iterator) {
        super(iterator);
    }

    @Override
    public Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
