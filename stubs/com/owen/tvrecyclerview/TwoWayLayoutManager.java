/*
 * Stand-in for tv-recyclerview's TwoWayLayoutManager (the library is not served): the scroll
 * orientation and the fill direction that lane-based layouts work with.
 */
package com.owen.tvrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TwoWayLayoutManager extends RecyclerView.LayoutManager {
    public final Orientation orientation;

    public TwoWayLayoutManager(Orientation orientation) {
        this.orientation = orientation;
    }

    public boolean isVertical() {
        return orientation == Orientation.VERTICAL;
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public enum Direction {
        START,
        END
    }
}
