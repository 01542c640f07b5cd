/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.lorretec;

public class Placeholder {
}
