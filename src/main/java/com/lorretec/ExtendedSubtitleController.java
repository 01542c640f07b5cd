package com.lorretec;

/**
 * Declares no members of its own; everything it offers comes from IteratorMarker.
 */
public interface ExtendedSubtitleController extends IteratorMarker {
}
