/*
 * Key whose equality requires the other object to be a TypedEquality, then defers to AbstractKey.
 */
package com.lorretec;

public class TypedEquality extends AbstractKey {
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TypedEquality)) {
            return false;
        }
        return super.equals(object);
    }
}
