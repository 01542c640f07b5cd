/*
 * Shared consumer that accepts any value and does nothing with it.
 */
package com.lorretec;

import androidx.media3.common.util.Consumer;

public final class NoOpConsumer implements Consumer {

  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  @Override
  public final void accept(Object value) {}
}
