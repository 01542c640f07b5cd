/*
 * Orders WebVTT cues by start time, earliest first; the comparator holds no state, so the single
 * shared instance can be reused.
 */
package com.lorretec;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

/**
 * Compares {@link WebvttCueInfo} instances by {@link WebvttCueInfo#startTimeUs startTimeUs}.
 */
public final class CueStartTimeComparator implements Comparator<WebvttCueInfo> {

  public static final CueStartTimeComparator instance = new CueStartTimeComparator();

  @Override
  public int compare(WebvttCueInfo cue1, WebvttCueInfo cue2) {
    return Long.compare(cue1.startTimeUs, cue2.startTimeUs);
  }
}
