/*
 * Interface for a collection that maps each key to a collection of values. Entries are added and
 * removed as key-value pairs, while removeAll acts on a whole key and returns a collection of
 * values. keySet, entries, values and asMap each expose the contents in a different shape.
 */
package com.lorretec;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@DoNotMock("Use ImmutableMultimap, HashMultimap, or another implementation")
public interface MultiMapping<K, V> {
   int size();

   boolean isEmpty();

   /**
    * CompatibleWith lets Error Prone flag arguments whose type cannot match K or V, while the
    * Object parameter keeps the signature lenient.
    */
   boolean containsKey(@CheckForNull @CompatibleWith("K") Object key);

   boolean containsEntry(@CheckForNull @CompatibleWith("K") Object key, @CheckForNull @CompatibleWith("V") Object value);

   @CanIgnoreReturnValue
   boolean put(K key, V value);

   @CanIgnoreReturnValue
   boolean remove(@CheckForNull @CompatibleWith("K") Object key, @CheckForNull @CompatibleWith("V") Object value);

   @CanIgnoreReturnValue
   Collection<V> removeAll(@CheckForNull @CompatibleWith("K") Object key);

   void clear();

   Collection<V> get(K key);

   Set<K> keySet();

   Collection<Map.Entry<K, V>> entries();

   Map<K, Collection<V>> asMap();

   Collection<V> values();
}
