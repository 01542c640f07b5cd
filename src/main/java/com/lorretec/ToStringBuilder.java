/*
 * Builds a string of the form ClassName{name=value, ...} from fields added in order. Each field
 * becomes a node linked after a fixed empty head node. toString walks the chain from the head's
 * successor, puts a separator between entries and prints array values by their contents.
 */
package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ToStringBuilder {
    public final ValueHolder sentinel = new ValueHolder(null);
    /**
     * tail starts at the head node and always points at the last node, so each append is a
     * constant-time link.
     */
    public ValueHolder tail = this.sentinel;
    public final String className;

    public ToStringBuilder(String className, EmptyMarker marker) {
        this.className = className;
    }

    public static class ValueHolder {
        @CheckForNull
        public String name;
        @CheckForNull
        public Object value;
        @CheckForNull
        public ValueHolder next;

        public ValueHolder(EmptyMarker marker) {
        }
    }

    public static final class UnnamedValue extends ValueHolder {
        public UnnamedValue(EmptyMarker marker) {
            super(null);
        }
    }

    @CanIgnoreReturnValue
    public ToStringBuilder addField(String name, int value) {
        String valueOf = String.valueOf(value);
        // Only int values come in here, and they are stored already converted to text.
        UnnamedValue unnamedValue = new UnnamedValue(null);
        this.tail.next = unnamedValue;
        this.tail = unnamedValue;
        unnamedValue.value = valueOf;
        unnamedValue.name = name;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.className);
        sb.append('{');
        // The separator is empty for the first entry and ", " for every later one, so
        // addField("a", 1) and then addField("b", 2) on class "Foo" give "Foo{a=1, b=2}".
        String separator = "";
        for (ValueHolder valueHolder = this.sentinel.next; valueHolder != null; valueHolder = valueHolder.next) {
            Object value = valueHolder.value;
            sb.append(separator);
            // A node with no name prints its value alone, without the "=" sign.
            if (valueHolder.name != null) {
                sb.append(valueHolder.name);
                sb.append('=');
            }
            // Wrapping the array lets deepToString handle both primitive and nested arrays; for
            // example, int[]{1, 2} gives "[[1, 2]]", which prints as "[1, 2]".
            if (value != null && value.getClass().isArray()) {
                Object[] wrapper = new Object[1];
                wrapper[0] = value;
                String deepToString = Arrays.deepToString(wrapper);
                // strip the brackets added around the wrapping array
                sb.append(deepToString, 1, deepToString.length() - 1);
            } else {
                sb.append(value);
            }
            separator = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
