/*
 * Listener event that reports a new surface size to each listener, using the width and height
 * fixed when the event was created.
 */
package com.lorretec;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event<Player.Listener> {
  public final int width;
  public final int height;

  public SurfaceSizeChangedEvent(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public void invoke(Player.Listener listener) {
    listener.onSurfaceSizeChanged(width, height);
  }
}
