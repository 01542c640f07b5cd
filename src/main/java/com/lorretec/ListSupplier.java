package com.lorretec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class ListSupplier<V> implements ValueSupplier<List<V>>, Serializable {
    private final int expectedValuesPerKey;

    /**
     * Each supplied list starts with this capacity; a negative value is rejected here, not at
     * get().
     */
    public ListSupplier(int i) {
        Preconditions.checkArgument(i >= 0, "%s cannot be negative but was: %s", "expectedValuesPerKey", i);
        this.expectedValuesPerKey = i;
    }

    @Override // com.lorretec.ValueSupplier
    public List<V> get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
