/*
 * Contract for items that report an integer type code.
 */
package com.lorretec;

public interface ItemTypeProvider {
    int getItemType();
}
