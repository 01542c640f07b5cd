package com.lorretec;

/**
 * Marker type that adds no members to AnnotatedTarget.
 */
public interface SubtitleCueSource extends AnnotatedTarget {
}
