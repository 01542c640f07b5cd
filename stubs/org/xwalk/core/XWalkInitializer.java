/*
 * Stand-in for Crosswalk's XWalkInitializer (org.xwalk.core, a browser engine that no registry
 * serves). No Crosswalk engine is on this host, so a start is reported as begun and then failed;
 * the app then loads its pages in the system WebView.
 */
package org.xwalk.core;

import android.app.Activity;

public class XWalkInitializer {
    public interface XWalkInitListener {
        void onXWalkInitStarted();

        void onXWalkInitCancelled();

        void onXWalkInitFailed();

        void onXWalkInitCompleted();
    }

    private final XWalkInitListener listener;

    public XWalkInitializer(XWalkInitListener listener, Activity activity) {
        this.listener = listener;
    }

    /**
     * Both callbacks run on the caller's thread before this returns, whereas Crosswalk reports
     * them later from its asynchronous start.
     */
    public boolean initAsync() {
        listener.onXWalkInitStarted();
        listener.onXWalkInitFailed();
        return true;
    }
}
