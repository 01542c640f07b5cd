/*
 * A holder interface whose nested ActivityCallback declares no methods.
 */
package com.lorretec;

/** The player screen's callbacks: ActivityCallback hears the start of the Crosswalk web engine (PlayActivity.XWalkInitHandler). */
public interface PlayActivityCallbacks {
    interface ActivityCallback {
    }
}
