/*
 * Pairs a name with a Value and compares two pairs field by field.
 */
package com.lorretec;

public class NamedValue
{
    public String name;
    public Value value;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NamedValue)) {
            return false;
        }
        NamedValue other = (NamedValue) o;
        if (name == null) {
            if (other.name != null) return false;
        } else {
            if (!name.equals(other.name)) return false;
        }
        if (value == null) {
            if (other.value != null) return false;
        } else {
            if (!value.equals(other.value)) return false;
        }
        return true;
    }
}
