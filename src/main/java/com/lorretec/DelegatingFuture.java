/*
 * Forwarding future whose calls, including listener registration, go to a wrapped
 * ListenableResultFuture. The concrete subclass stores the delegate and returns it from
 * delegate(), which ForwardingFuture uses for get, cancel and the other Future methods.
 */
package com.lorretec;

import com.google.common.util.concurrent.ForwardingFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;
import java.util.concurrent.Executor;

@CanIgnoreReturnValue
public abstract class DelegatingFuture<V> extends ForwardingFuture<V> implements ListenableResultFuture<V> {
   @Override
   public void addListener(Runnable listener, Executor exec) {
      // Every instance is a SimpleDelegatingFuture, so its delegate is read directly.
      ((SimpleDelegatingFuture<V>) this).delegate.addListener(listener, exec);
   }

   public abstract static class SimpleDelegatingFuture<V> extends DelegatingFuture<V> {
      public final ListenableResultFuture<V> delegate;

      public SimpleDelegatingFuture(ListenableResultFuture<V> delegate) {
         // Fails at construction with NullPointerException, so delegate() and addListener never
         // see a null delegate.
         Objects.requireNonNull(delegate);
         this.delegate = delegate;
      }

      @Override
      public ListenableResultFuture<V> delegate() {
         return this.delegate;
      }
   }
}
