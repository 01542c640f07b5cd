package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

import javax.annotation.CheckForNull;

public final class ToStringBuilder {
    public final ValueHolder sentinel = new ValueHolder(null);
    public ValueHolder tail = this.sentinel;
    public final String className;

    public ToStringBuilder(String str, EmptyMarker marker) {
        this.className = str;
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
    public ToStringBuilder addField(String str, int i) {
        String valueOf = String.valueOf(i);
        UnnamedValue unnamedValue = new UnnamedValue(null);
        this.tail.next = unnamedValue;
        this.tail = unnamedValue;
        unnamedValue.value = valueOf;
        unnamedValue.name = str;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.className);
        sb.append('{');
        String str = "";
        for (ValueHolder valueHolder = this.sentinel.next; valueHolder != null; valueHolder = valueHolder.next) {
            Object obj = valueHolder.value;
            sb.append(str);
            if (valueHolder.name != null) {
                sb.append(valueHolder.name);
                sb.append('=');
            }
            if (obj != null && obj.getClass().isArray()) {
                Object[] objArr = new Object[1];
                objArr[0] = obj;
                String deepToString = Arrays.deepToString(objArr);
                // strip the brackets added around the wrapping array
                sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
            } else {
                sb.append(obj);
            }
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
