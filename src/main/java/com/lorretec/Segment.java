/*
 * Holds one Range; start and end are boxed Integers and stay null until set.
 */
package com.lorretec;

/**
 * A part of a sequence that covers the positions of its range, both ends included.
 */
public class Segment {
    public Range range;

    /** Start and end position of a segment. */
    public static class Range {
        public Integer start;
        public Integer end;
    }
}
