/*
 * Chains comparisons: start from EQUAL and call the compare methods in order of importance. While
 * the result is EQUAL, each call compares its arguments and returns LESS, EQUAL or GREATER. Once a
 * non-zero result is reached, every later call returns it unchanged, so the first key that differs
 * decides. getValue then gives -1, 0 or 1.
 */
package com.lorretec;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final ComparisonResult EQUAL = new ComparisonResult() {
        public ComparisonResult resultOf(int i) {
            // Maps any comparator-style int to one of the three shared instances by its sign
            // alone: -5 gives LESS, 0 gives EQUAL and 7 gives GREATER.
            return i < 0 ? ComparisonResult.LESS : i > 0 ? ComparisonResult.GREATER : ComparisonResult.EQUAL;
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            // Explicit comparisons are used instead of subtraction, which can overflow for ints
            // and longs.
            return resultOf(left < right ? -1 : left > right ? 1 : 0);
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return resultOf(left < right ? -1 : left > right ? 1 : 0);
        }

        @Override
        public <T extends Object> ComparisonResult compareObjects(T left, T right, Comparator<T> comparator) {
            // Only the sign of the comparator's result is kept.
            return resultOf(comparator.compare(left, right));
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            // False ranks before true: (false, true) gives -1, so LESS.
            return resultOf(left == right ? 0 : left ? 1 : -1);
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            // The operands are swapped so that true ranks first: (true, false) gives -1, so LESS.
            return resultOf(right == left ? 0 : right ? 1 : -1);
        }

        @Override
        public int getValue() {
            return 0;
        }
    };
    public static final ComparisonResult LESS = new NonZeroComparison(-1);
    public static final ComparisonResult GREATER = new NonZeroComparison(1);

    public abstract ComparisonResult compareInts(int left, int right);

    public abstract ComparisonResult compareLongs(long left, long right);

    public abstract <T> ComparisonResult compareObjects(T left, T right, Comparator<T> comparator);

    public abstract int getValue();

    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    /**
     * End state of a chain once a difference is found: it ignores all further arguments and keeps
     * returning itself, holding -1 or 1.
     */
    public static final class NonZeroComparison extends ComparisonResult {
        public final int value;

        public NonZeroComparison(int value) {
            this.value = value;
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return this;
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return this;
        }

        @Override
        public <T extends Object> ComparisonResult compareObjects(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean left, boolean right) {
            return this;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }
}
