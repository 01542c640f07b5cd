package com.lorretec;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.annotation.Nullable;

/**
 * Keys and values are parallel arrays; only the first size slots are in use.
 */
public class Attributes implements Iterable<Attribute>, Cloneable {
    public int size = 0;
    public String[] keys = new String[3];
    public Object[] vals = new Object[3];

    public static String valueOrEmpty(@Nullable Object obj) {
        return obj == null ? "" : (String) obj;
    }

    public int indexOfKey(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public final void add(String key, @Nullable Object value) {
        ensureCapacity(size + 1);
        keys[size] = key;
        vals[size] = value;
        size++;
    }

    public final void ensureCapacity(int minCapacity) {
        Validate.isTrue(minCapacity >= size);
        int len = keys.length;
        if (len < minCapacity) {
            // Grows to double the current size, or 3 if the arrays are shorter than 3. For
            // example, size 3 and minCapacity 4 gives 6 slots.
            int newCapacity = len >= 3 ? size * 2 : 3;
            if (minCapacity > newCapacity) {
                newCapacity = minCapacity;
            }
            keys = Arrays.copyOf(keys, newCapacity);
            vals = Arrays.copyOf(vals, newCapacity);
        }
    }

    @Override
    public Attributes clone() {
        Attributes clone;
        try {
            // The arrays are copied trimmed to size, so a clone of an empty set has length 0 and
            // grows to 3 on its first add.
            clone = (Attributes) super.clone();
            clone.size = size;
            clone.keys = Arrays.copyOf(keys, size);
            clone.vals = Arrays.copyOf(vals, size);
        } catch (CloneNotSupportedException e) {
            RuntimeException e2 = new RuntimeException(e);
            throw e2;
        }
        return clone;
    }

    /**
     * Case-insensitive lookup; a missing key or a null value both yield "".
     */
    public String get(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i == -1 ? "" : valueOrEmpty(vals[i]);
    }

    public String getCaseSensitive(String key) {
        int i = indexOfKey(key);
        return i == -1 ? "" : valueOrEmpty(vals[i]);
    }

    public boolean hasKeyIgnoreCase(String key) {
        return indexOfKeyIgnoreCase(key) != -1;
    }

    /**
     * Internal keys are skipped, and keys the output syntax rejects are dropped with no leading
     * space written.
     */
    public final void html(Appendable appendable, HtmlDocument.OutputSettings out) throws IOException {
        int sz = size;
        for (int i = 0; i < sz; i++) {
            if (!isInternalKey(keys[i])) {
                String key = keys[i];
                String key2 = Attribute.toValidKey(key, out.syntax);
                if (key2 != null) {
                    Attribute.appendHtml(key2, (String) vals[i], appendable.append(' '), out);
                }
            }
        }
    }

    public final int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equalsIgnoreCase(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    public static String internalKey(String key) {
        return "/" + key;
    }

    // Keys prefixed with '/' are internal and skipped in output and iteration.
    public final boolean isInternalKey(String key) {
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    public Attributes putAttribute(Attribute attribute) {
        Validate.notNull(attribute);
        put(attribute.key, attribute.getValue());
        attribute.parent = this;
        return this;
    }

    /**
     * Matches keys case-sensitively, so "A" and "a" can both be stored.
     */
    public Attributes put(String key, @Nullable String value) {
        Validate.notNull(key);
        int i = indexOfKey(key);
        if (i != -1) {
            vals[i] = value;
        } else {
            add(key, value);
        }
        return this;
    }

    public final void removeAt(int i) {
        Validate.isFalse(i >= size);
        // Shift every later entry one slot left over the removed one.
        int shifted = (size - i) - 1;
        if (shifted > 0) {
            System.arraycopy(keys, i + 1, keys, i, shifted);
            System.arraycopy(vals, i + 1, vals, i, shifted);
        }
        int i2 = size - 1;
        size = i2;
        // Clear the freed tail slot so it holds no stale reference.
        keys[i2] = null;
        vals[i2] = null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // The key order may differ, since each key is looked up in the other set. Both sets must
        // have the same size.
        if (o == null || Attributes.class != o.getClass()) {
            return false;
        }
        Attributes that = (Attributes) o;
        if (size != that.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int idx = that.indexOfKey(keys[i]);
            if (idx == -1) {
                return false;
            }
            Object thisVal = vals[i];
            Object thatVal = that.vals[idx];
            if (thisVal == null) {
                if (thatVal != null) {
                    return false;
                }
            } else if (!thisVal.equals(thatVal)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(vals) + (((size * 31) + Arrays.hashCode(keys)) * 31));
    }

    @Override
    public Iterator<Attribute> iterator() {
        return new AttributeIterator(this);
    }

    @Override
    public String toString() {
        StringBuilder accum = StringUtil.borrowBuilder();
        try {
            html(accum, new HtmlDocument("").settings);
            return StringUtil.releaseBuilder(accum);
        } catch (IOException exception) {
            SerializationException wrapped = new SerializationException(exception);
            throw wrapped;
        }
    }
}
