/*
 * Empty class with no fields or methods, so its instances carry only identity.
 */
package com.lorretec;

public class Marker {
}
