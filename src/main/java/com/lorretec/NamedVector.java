/*
 * Named Vector of items with field-by-field equality.
 */
package com.lorretec;

import java.util.Vector;

public class NamedVector {
    public String name;
    public Vector items;

    public NamedVector() { this.items = new Vector<>(); }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) { return true; }
        if (!(obj instanceof NamedVector)) { return false; }
        NamedVector other = (NamedVector)obj;
        // Names must match, with two nulls counting as a match, before the items are compared
        // element by element in order; null against "x" and "x" against null are both unequal.
        return this.name == null && other.name != null
                ? false
                : (this.name == null || this.name.equals(other.name))
                        ? this.items.equals(other.items)
                        : false;
    }

    public NamedVector(String name) {
        this.name = name;
        this.items = new Vector<>();
    }
}
