/*
 * Defines four preset declaration-type constants numbered 0 to 3. Equality looks only at the
 * stored number, so two separate instances built with the same number compare equal.
 */
package com.lorretec;

public class DefaultDeclType
{
    public static final DefaultDeclType FIXED = new DefaultDeclType(0, "FIXED");
    public static final DefaultDeclType REQUIRED = new DefaultDeclType(1, "REQUIRED");
    public static final DefaultDeclType IMPLIED = new DefaultDeclType(2, "IMPLIED");
    public static final DefaultDeclType VALUE = new DefaultDeclType(3, "VALUE");
    public int value;

    public DefaultDeclType(final int value, final String s) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof DefaultDeclType && ((DefaultDeclType)o).value == this.value);
    }
}
