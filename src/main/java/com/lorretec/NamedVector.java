package com.lorretec;

import java.util.Vector;

/**
 * A named list of items. Two instances are equal when names match and the items are equal in
 * order.
 */
public class NamedVector {
    public String name;
    public Vector items;

    public NamedVector() { this.items = new Vector<>(); }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) { return true; }
        if (!(obj instanceof NamedVector)) { return false; }
        NamedVector itemVector = (NamedVector)obj;
        // A null name here matches only a null name on the other side. A non-null name must equal
        // the other's exactly.
        return this.name == null && itemVector.name != null
                ? false
                : (this.name == null || this.name.equals(itemVector.name))
                        ? this.items.equals(itemVector.items)
                        : false;
    }

    public NamedVector(String str) {
        this.name = str;
        this.items = new Vector<>();
    }
}
