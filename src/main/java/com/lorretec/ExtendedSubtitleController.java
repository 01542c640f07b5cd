package com.lorretec;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members of its own; everything it offers comes from KMappedMarker.
 */
public interface ExtendedSubtitleController extends KMappedMarker {
}
