/*
 * Extends MultiMapping with the same key and value types and declares no members of its own.
 */
package com.lorretec;

public interface  KeyValueMultimap<K, V> extends MultiMapping<K, V> {
}
