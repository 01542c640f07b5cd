/*
 * Exposes an integer value paired with an integer mask.
 */
package com.lorretec;

public interface MaskValue {

    public int getValue();

    public int getMask();

}
