/*
 * Serializable Guava Supplier that returns a new, empty ArrayList on each get call, presized to a
 * capacity checked once at construction. Zero is accepted, and a negative value throws
 * IllegalArgumentException.
 */
package com.lorretec;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ListSupplier<V> implements Supplier<List<V>>, Serializable {
    private final int expectedValuesPerKey;

    public ListSupplier(int expectedValuesPerKey) {
        Preconditions.checkArgument(expectedValuesPerKey >= 0, "%s cannot be negative but was: %s", "expectedValuesPerKey", expectedValuesPerKey);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    @Override
    public List<V> get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
