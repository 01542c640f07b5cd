/*
 * A Map subtype that declares no members beyond those of Map.
 */
package com.lorretec;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V> {
}
