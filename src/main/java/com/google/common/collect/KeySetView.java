/*
 * Key set backed by an ImmutableMap: membership, size and iteration all go to the map, and indexed
 * access returns the key of the entry at that position in the map's entry list. When serialized,
 * only the map is written, and reading it back yields the map's own keySet.
 */
package com.google.common.collect;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class KeySetView<K, V> extends IndexedImmutableSet<K> {
   private final ImmutableMap<K, V> map;

   public KeySetView(ImmutableMap<K, V> map) {
      this.map = map;
   }

   @Override
   public boolean contains(@CheckForNull Object object) {
      return this.map.containsKey(object);
   }

   @Override
   public UnmodifiableIterator<K> iterator() {
      return this.map.keyIterator();
   }

   @Override
   public K get(int index) {
      // Keys follow entry order, so index 2 returns the key of the third entry.
      return (K) ((Map.Entry) this.map.entrySet().asList().get(index)).getKey();
   }

   @Override
   public boolean isPartialView() {
      // True because this set is a view over the map and holds no storage of its own.
      return true;
   }

   @Override
   public int size() {
      return this.map.size();
   }

   @Override
   public Object writeReplace() {
      return new SerializedKeySet<>(this.map);
   }

   public static class SerializedKeySet<K> implements Serializable {
      public final ImmutableMap<K, ?> map;
      private static final long serialVersionUID = 0L;

      public SerializedKeySet(ImmutableMap<K, ?> map) {
         this.map = map;
      }

      public Object readResolve() {
         // Rebuilds the key set from the deserialized map instead of restoring this view object.
         return this.map.keySet();
      }
   }
}
