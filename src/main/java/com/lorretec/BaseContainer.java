package com.lorretec;

/**
 * Base of the containers of elements of type E.
 */
public abstract class BaseContainer<E> {
}
