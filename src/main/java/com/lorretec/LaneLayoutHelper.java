/*
 * Keeps one rectangle per lane of a lane layout and places items against them. In vertical mode
 * the lanes are columns side by side across the width that grow along y; horizontal mode swaps the
 * axes. The layout shifts, collapses or realigns the lane rectangles, and each of those changes
 * clears the cached first and last indices. findAvailableSlot picks the lane whose edge is nearest
 * in the fill direction, and uses computeSlotRect with the scratch rect to check that an item
 * spanning several lanes overlaps none of them.
 */
package com.lorretec;

import android.graphics.Rect;

import com.owen.tvrecyclerview.BaseLayoutManager;
import com.owen.tvrecyclerview.TwoWayLayoutManager;

/**
 * Keeps the bounds of every lane of a lane-based layout and finds free
 * slots in them.
 */
public class LaneLayoutHelper {

    /**
     * Current occupied extent of each lane, changed in place, so a caller-supplied array sees
     * every update.
     */
    public final Rect[] laneRects;
    public final Rect[] scratchRects;
    /**
     * Reused probe rect for slot tests, so no Rect is allocated for each lane tried.
     */
    public final Rect tempRect = new Rect();
    /**
     * Reused probe position handed to computeSlotRect during the slot search.
     */
    public final LanePosition position = new LanePosition();
    public final boolean vertical;
    /**
     * Cross-axis size of one lane; it may be fractional.
     */
    public final float laneSize;

    /**
     * Reset to null whenever lane geometry changes.
     */
    public Integer cachedFirst, cachedLast;

    public LaneLayoutHelper(BaseLayoutManager lm, TwoWayLayoutManager.Orientation orientation, Rect[] laneRects, float laneSize) {
        vertical = orientation == TwoWayLayoutManager.Orientation.VERTICAL;
        this.laneRects = laneRects;
        this.laneSize = laneSize;
        scratchRects = new Rect[laneRects.length];
        for (int i = 0; i < this.laneRects.length; i++) {
            scratchRects[i] = new Rect();
        }
    }

    /**
     * Builds spanCount empty lanes spread evenly over the layout manager's padded cross-axis size.
     */
    public LaneLayoutHelper(BaseLayoutManager lm, int spanCount) {
        vertical = lm.isVertical();

        laneRects = new Rect[spanCount];
        scratchRects = new Rect[spanCount];

        for (int i = 0; i < spanCount; ++i) {
            laneRects[i] = new Rect();
            scratchRects[i] = new Rect();
        }
        laneSize = computeLaneSize(lm, spanCount);

        int paddingLeft = lm.getPaddingLeft();
        int paddingTop = lm.getPaddingTop();

        for (int i = 0; i < spanCount; i++) {
            // Each offset is truncated from i times the float size, so rounding error does not
            // build up: 1000 px over 3 lanes gives 333.33 and offsets 0, 333 and 666.
            int laneOffset = (int) (i * laneSize);
            int left = (vertical ? laneOffset : 0) + paddingLeft;
            int top = (vertical ? 0 : laneOffset) + paddingTop;
            // Each lane starts empty along the scroll axis: in vertical mode top equals bottom,
            // giving a zero-height column 333 wide in the example above.
            int right = vertical ? (int) laneSize + left : left;
            int bottom = vertical ? top : (int) laneSize + top;
            laneRects[i].set(left, top, right, bottom);
        }
    }

    /**
     * Splits the padded cross-axis extent evenly: width 1080 with 40 px padding on each side over
     * 4 lanes gives 250.0. A spanCount of 0 gives infinity or NaN rather than throwing.
     */
    public static float computeLaneSize(BaseLayoutManager lm, int spanCount) {
        int totalSpace;
        if (lm.isVertical()) {
            totalSpace = lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight();
        } else {
            totalSpace = lm.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom();
        }
        return (float) totalSpace / spanCount;
    }

    public void alignLanes(int offset) {
        // update the lane's start with new offset
        for (int i = 0; i < laneRects.length; i++) {
            Rect rect = laneRects[i];
            rect.offsetTo(vertical ? rect.left : offset, vertical ? offset : rect.top);
            if (vertical) {
                // offsetTo keeps the rect's size, so the far edge is then pulled back onto the
                // start, which leaves the lane empty.
                rect.bottom = rect.top;
            } else {
                rect.right = rect.left;
            }
        }
        resetCachedIndices(); // dirty index
    }

    /**
     * Writes its result to outPosition: lane is the first lane of the slot and index is the lane
     * whose edge was chosen. Both stay -1 if no lane has room.
     */
    public void findAvailableSlot(LanePosition outPosition, int span, TwoWayLayoutManager.Direction direction) {
        outPosition.reset();
        // The starting value lets the first candidate win: toward END the search wants the
        // smallest far edge, toward START the largest near edge.
        int bestLaneEnd = direction == TwoWayLayoutManager.Direction.END ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        for (int i = 0; i < laneRects.length; i++) {
            int laneMax = 0;
            if (vertical) {
                laneMax = direction == TwoWayLayoutManager.Direction.END ? laneRects[i].bottom : laneRects[i].top;
            } else {
                laneMax = direction == TwoWayLayoutManager.Direction.END ? laneRects[i].right : laneRects[i].left;
            }

            // The strict comparison keeps the lower-numbered lane when edges tie.
            if ((direction == TwoWayLayoutManager.Direction.END && laneMax < bestLaneEnd)
                    || (direction == TwoWayLayoutManager.Direction.START && laneMax > bestLaneEnd)) {
                // The candidate first lanes are those whose span can include lane i, clipped to
                // the lane count: with 4 lanes, span 2 and i = 1, start is 0 and end is min(2, 3)
                // = 2, so k is 0 and then 1.
                int start = Math.max(0, i - span + 1);
                int end = Math.min(start + span, laneRects.length - span + 1);
                // first starting lane whose slot overlaps none of the spanned lanes
                int freeLane = -1;
                for (int k = start; k < end; k++) {
                    position.lane = k;
                    position.index = i;
                    // The probe is a strip one pixel thick and as wide as the span, set at the
                    // fill edge, so a hit on any spanned lane means that lane already reaches past
                    // the edge.
                    computeSlotRect(tempRect, vertical ? (int) (laneSize * span) : 1,
                            vertical ? 1 : (int) (laneSize * span), position, direction);
                    boolean isValid = true;
                    for (int m = k; m < k + span; m++) {
                        if (Rect.intersects(laneRects[m], tempRect)) {
                            isValid = false;
                            break;
                        }
                    }
                    if (isValid) {
                        freeLane = k;
                        break;
                    }
                }
                // Only a lane with a clear slot updates the best edge, so a blocked span does not
                // stop later lanes from being chosen.
                if (freeLane != -1) {
                    bestLaneEnd = laneMax;
                    outPosition.lane = freeLane;
                    outPosition.index = i;
                }
            }
        }
    }

    /**
     * Places a width-by-height rect at the cross-axis start of lane pos.lane. Along the scroll
     * axis it starts at the far edge of lane pos.index for END, or ends at the near edge of lane
     * pos.lane for START. Vertical END example: lane left 250, far edge 900 and size 500x1 give
     * (250, 900, 750, 901).
     */
    public void computeSlotRect(Rect outRect, int width, int height, LanePosition pos,
                         TwoWayLayoutManager.Direction direction) {
        // An unset lane of -1 is treated as lane 0 and written back into pos, so the caller's
        // position object changes.
        if (pos.lane < 0) {
            pos.lane = 0;
        }
        final Rect laneBound = laneRects[pos.lane];
        final Rect currentBound = laneRects[direction == TwoWayLayoutManager.Direction.END ? pos.index : pos.lane];
        if (vertical) {
            outRect.left = laneBound.left;
            outRect.top = direction == TwoWayLayoutManager.Direction.END ? currentBound.bottom : currentBound.top - height;
        } else {
            outRect.top = laneBound.top;
            outRect.left = direction == TwoWayLayoutManager.Direction.END ? currentBound.right : currentBound.left - width;
        }
        outRect.right = outRect.left + width;
        outRect.bottom = outRect.top + height;
    }

    public void getRect(int lane, Rect outRect) {
        outRect.set(laneRects[lane]);
    }

    /**
     * Empties each lane onto one edge: toward START it keeps the top or left edge, otherwise the
     * bottom or right edge.
     */
    public void collapseLanes(TwoWayLayoutManager.Direction towards) {
        for (int i = 0; i < laneRects.length; i++) {
            Rect laneRect = laneRects[i];
            if (vertical) {
                if (towards == TwoWayLayoutManager.Direction.START) {
                    laneRect.bottom = laneRect.top;
                } else {
                    laneRect.top = laneRect.bottom;
                }
            } else {
                if (towards == TwoWayLayoutManager.Direction.START) {
                    laneRect.right = laneRect.left;
                } else {
                    laneRect.left = laneRect.right;
                }
            }
        }
        resetCachedIndices();
    }

    public void offsetAllLanes(int offset) {
        for (int i = 0; i < laneRects.length; i++) {
            offsetLane(i, offset);
        }
        resetCachedIndices();
    }

    /**
     * Shifts one lane along the scroll axis only, keeping its size.
     */
    public void offsetLane(int lane, int offset) {
        this.laneRects[lane].offset(vertical ? 0 : offset,
                vertical ? offset : 0);
        resetCachedIndices();
    }

    public final void resetCachedIndices() {
        cachedFirst = null;
        cachedLast = null;
    }

    public TwoWayLayoutManager.Orientation getOrientation() {
        return vertical ? TwoWayLayoutManager.Orientation.VERTICAL : TwoWayLayoutManager.Orientation.HORIZONTAL;
    }

    /**
     * Mutable pair of lane and index; -1 in either field means unset, which is what reset sets.
     */
    public static class LanePosition {
        public int lane;
        public int index;

        public void reset() {
            lane = -1;
            index = -1;
        }

        public boolean isUnset() {
            return lane == -1
                    || index == -1;
        }
    }
}
