/*
 * Index of segments that finds the one whose inclusive start-to-end range contains a position,
 * using binary search over entries sorted by start. setSegments must be called first and replaces
 * all state each time. It also keeps the segments in input order and in reverse order.
 */
package com.lorretec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class SegmentIndex extends IndexBase {
    @NonNull
    public Comparator<Entry> comparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            Entry entry = (Entry) first;
            Entry other = (Entry) second;
            return entry.getStart() - other.getStart();
        }
    };

    @NonNull
    public List<Entry> entries = new LinkedList<>();

    @NonNull
    public List<Segment> reversedSegments = new LinkedList<>();

    @NonNull
    public List<Segment> segments = new LinkedList<>();
    /**
     * Null until setSegments gets a non-null list, and again after it gets null. While it is null
     * or empty, findSegment returns null.
     */
    public Entry[] sortedEntries = null;

    /**
     * Wraps a segment so it can be sorted and searched by the start of its range.
     */
    public static class Entry {
        public Segment segment;

        public Entry(Segment segment) {
            this.segment = segment;
        }

        public int getStart() {
            return this.segment.range.start.intValue();
        }
    }

    @Override
    @Nullable
    public Segment findSegment(int index) {
        Entry e;
        Entry[] entryArr = this.sortedEntries;
        if (entryArr == null || entryArr.length == 0) {
            return null;
        }
        // Binary search over entries sorted by their start
        int lo = 0;
        int hi = this.sortedEntries.length - 1;
        while (true) {
            if (lo > hi) {
                e = null;
                break;
            }
            e = this.sortedEntries[(lo + hi) / 2];
            // Example with ranges 0..9, 10..19 and 20..29: for index 25, the middle entry 10..19
            // ends too early, so lo moves past it, then 20..29 contains 25 and is returned. For
            // index 30, lo ends at 3, above hi at 2, and the result is null.
            if (e.getStart() <= index) {
                if (e.segment.range.end.intValue() >= index) {
                    break;
                }
                lo = (lo + hi) / 2;
                lo++;
            } else {
                hi = (lo + hi) / 2;
                hi--;
            }
        }
        if (e == null) {
            return null;
        }
        return e.segment;
    }

    @Override
    public void setSegments(@Nullable List<Segment> segments) {
        // Clearing first makes each call a full replacement rather than an append.
        this.segments.clear();
        this.reversedSegments.clear();
        this.entries.clear();
        this.sortedEntries = null;
        if (segments != null) {
            ListIterator<Segment> i = segments.listIterator();
            while (i.hasNext()) {
                Segment segment = i.next();
                this.segments.add(segment);
                this.entries.add(new Entry(segment));
            }
            // The forward loop leaves the iterator at the end, so walking it back fills
            // reversedSegments from last to first.
            while (i.hasPrevious()) {
                this.reversedSegments.add(i.previous());
            }
            List<Entry> list = this.entries;
            this.sortedEntries = list.toArray(new Entry[list.size()]);
            // Only the array is sorted, so entries keeps input order while findSegment searches by
            // start.
            Arrays.sort(this.sortedEntries, this.comparator);
        }
    }
}
