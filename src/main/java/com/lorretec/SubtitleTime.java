/*
 * mseconds is mutable so SubtitleEngine.shift can move a cue's times in place.
 */
package com.lorretec;

import java.io.Serializable;

/** A point of a subtitle's timeline, in milliseconds from the start of the video. */
public class SubtitleTime implements Serializable {

    public long mseconds;

    public SubtitleTime(long mseconds) {
        this.mseconds = mseconds;
    }
}
