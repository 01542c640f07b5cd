package com.lorretec;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class KeySetView<K, V> extends FrozenSet<K> {
   private final FrozenMap<K, V> map;

   public KeySetView(FrozenMap<K, V> map) {
      this.map = map;
   }

   @Override
   public boolean contains(@CheckForNull Object object) {
      return this.map.containsKey(object);
   }

   @Override
   public ReadOnlyIterator<K> iterator() {
      return this.map.keyIterator();
   }

   @Override
   public K get(int index) {
      return (K) ((Map.Entry) this.map.entrySet().asList().get(index)).getKey();
   }

   @Override
   public boolean isPartialView() {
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
      public final FrozenMap<K, ?> map;
      private static final long serialVersionUID = 0L;

      public SerializedKeySet(FrozenMap<K, ?> map) {
         this.map = map;
      }

      public Object readResolve() {
         return this.map.keySet();
      }
   }
}
