package com.lorretec;

/**
 * A BaseComponent subclass that adds nothing and inherits all of its behavior.
 */
public class CustomComponent extends BaseComponent {}
