/*
 * An abstract BaseContainer that adds nothing of its own.
 */
package com.lorretec;

public abstract class BaseSortedList<E> extends BaseContainer<E> {
    
}
