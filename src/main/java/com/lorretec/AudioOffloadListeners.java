/*
 * Static callbacks that take an ExoPlayer audio offload listener and a state flag but touch
 * neither, so calling them on any offload state change has no effect.
 */
package com.lorretec;

import androidx.media3.exoplayer.ExoPlayer;

// No-op default implementations of the audio offload listener callbacks
public final class AudioOffloadListeners {

    public static void onSleepingForOffloadChanged(ExoPlayer.AudioOffloadListener listener, boolean sleepingForOffload) {
    }

    public static void onOffloadedPlaybackChanged(ExoPlayer.AudioOffloadListener listener, boolean isOffloadedPlayback) {
    }

    public static void onAudioOffloadSessionChanged(ExoPlayer.AudioOffloadListener listener, boolean isOffloadedAudioSession) {
    }

}
