/*
 * Id and name pair whose equality and hash depend on id alone: IdName(1, "a") equals IdName(1,
 * "b"), and both hash to 1.
 */
package com.lorretec;

public class IdName {
    public int id;
    public String name;

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdName)) {
            return false;
        }
        return ((IdName) obj).id == this.id;
    }

    @Override
    public int hashCode() { return this.id; }
}
