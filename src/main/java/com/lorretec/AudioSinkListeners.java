/*
 * Groups four static audio sink callbacks for an offset change, a player id, an output device
 * change and sink creation; every body is empty, so each call returns without reading its
 * arguments. The device hook is marked as needing API 23.
 */
package com.lorretec;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioSinkListeners {

  public static void onAudioSinkOffsetChanged(AudioSink sink, long offset) {
  }

  public static void onAudioSinkPlayerSet(@Nullable AudioSink sink, PlayerId playerId) {
  }

  @RequiresApi(23)
  public static void onAudioSinkDeviceChanged(
      @Nullable AudioSink sink, AudioDeviceInfo audioDeviceInfo) {
  }

  public static void onAudioSinkCreated(AudioSink sink) {
  }
}
