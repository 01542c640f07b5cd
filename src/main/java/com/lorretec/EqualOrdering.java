package com.lorretec;

import java.io.Serializable;
import java.util.List;

import javax.annotation.CheckForNull;

import com.google.common.collect.Lists;

public final class EqualOrdering extends BaseOrdering<Object> implements Serializable {
   public static final EqualOrdering INSTANCE = new EqualOrdering();
   private static final long serialVersionUID = 0L;

   @Override
   public int compare(@CheckForNull Object left, @CheckForNull Object right) {
      return 0;
   }

   @Override
   public <E> List<E> sortedCopy(Iterable<E> iterable) {
      return Lists.newArrayList(iterable);
   }

   @Override
   public <E> FrozenSortedSet<E> immutableSortedCopy(Iterable<E> iterable) {
      return FrozenSortedSet.copyOf(iterable);
   }

   @Override
   public <S> BaseOrdering<S> reverse() {
      return (BaseOrdering<S>) this;
   }

   private Object readResolve() {
      return INSTANCE;
   }

   @Override
   public String toString() {
      return "Ordering.allEqual()";
   }
}
