package com.lorretec;

import java.util.Iterator;

public class AttributeIterator implements Iterator<Attribute> {
    public final Attributes attributes;
    public int i = 0;

    public AttributeIterator(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean hasNext() {
        // Advances past internal keys, so next() relies on hasNext() having run first.
        while (i < attributes.size) {
            if (!attributes.isInternalKey(attributes.keys[i])) {
                break;
            }
            i++;
        }
        return i < attributes.size;
    }

    @Override
    public Attribute next() {
        Attribute attr = new Attribute(attributes.keys[i], (String) attributes.vals[i], attributes);
        i++;
        return attr;
    }

    @Override
    public void remove() {
        Attributes attributes = this.attributes;
        // Step back so the entry shifted into the removed slot is not skipped.
        int i = this.i - 1;
        this.i = i;
        attributes.removeAt(i);
    }
}
