/*
 * Adds a name to BaseEntity. Two entities are equal only if the base equality check passes and
 * both names are null or equal.
 */
package com.lorretec;

public class NamedEntity extends BaseEntity {

    public String name;

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NamedEntity)) return false;
        if (!super.equals(other)) return false;
        NamedEntity castOther = (NamedEntity) other;
        if (this.name == null) {
            return castOther.name == null;
        } else return name.equals(castOther.name);
    }   
    
}
