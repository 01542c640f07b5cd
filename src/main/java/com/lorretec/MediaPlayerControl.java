/*
 * A contract with no logic: times and positions are longs, speed is a float factor and the video
 * size comes as an int array.
 */
package com.lorretec;

/**
 * What the player controller asks of the player: playback, progress, speed, video size, gestures and
 * orientation.
 */
public interface MediaPlayerControl {
    void start();

    void pause();

    /**
     * pos is in the same unit that getCurrentPosition and getDuration return.
     */
    void seekTo(long pos);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    long getTcpSpeed();

    int getBufferedPercentage();

    float getSpeed();

    void setSpeed(float speed);

    int[] getVideoSize();

    void setGestureEnabled(boolean enabled);

    void enterLandscape();

    void enterPortrait();

    boolean isLandscape();

    void setScreenScaleType(int screenScaleType);

    boolean isPrepared();
}
