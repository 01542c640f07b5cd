package com.lorretec;

/**
 * Base of the app's components.
 */
public class BaseComponent {
}
