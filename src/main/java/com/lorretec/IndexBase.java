/*
 * Abstract lookup: subclasses are given a segment list and return the segment for an index.
 */
package com.lorretec;

import java.util.List;

/**
 * Finds the segment that covers a position.
 */
public abstract class IndexBase {
    public abstract Segment findSegment(int index);

    public abstract void setSegments(List<Segment> segments);
}
