/*
 * Stand-in for tv-recyclerview's BaseLayoutManager (the library is not served): the base of its
 * lane-based layouts.
 */
package com.owen.tvrecyclerview;

public abstract class BaseLayoutManager extends TwoWayLayoutManager {
    public BaseLayoutManager(Orientation orientation) {
        super(orientation);
    }
}
