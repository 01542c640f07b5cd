package com.lorretec;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(ConstructorMarker marker, Object value) {
        this.value = value;
    }
}
