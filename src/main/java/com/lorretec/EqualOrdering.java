/*
 * Ordering under which every pair of objects compares equal. Since no element outranks another,
 * sorting leaves the input in iteration order. The sorted copies are therefore plain copies, and
 * reversing the ordering returns the same instance.
 */
package com.lorretec;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.collect.Lists;
import java.io.Serializable;
import java.util.List;

import javax.annotation.CheckForNull;

public final class EqualOrdering extends Ordering<Object> implements Serializable {
   public static final EqualOrdering INSTANCE = new EqualOrdering();
   private static final long serialVersionUID = 0L;

   @Override
   public int compare(@CheckForNull Object left, @CheckForNull Object right) {
      // Returns 0 for nulls as well, so compare itself never rejects an argument.
      return 0;
   }

   @Override
   public <E> List<E> sortedCopy(Iterable<E> iterable) {
      return Lists.newArrayList(iterable);
   }

   @Override
   public <E> ImmutableList<E> immutableSortedCopy(Iterable<E> iterable) {
      return ImmutableList.copyOf(iterable);
   }

   @Override
   public <S> Ordering<S> reverse() {
      return (Ordering<S>) this;
   }

   private Object readResolve() {
      // Keeps the single shared instance after deserialization.
      return INSTANCE;
   }

   @Override
   public String toString() {
      return "Ordering.allEqual()";
   }
}
