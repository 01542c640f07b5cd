package com.lorretec;

import android.widget.TextView;

/**
 * The settings page's fragment; its rows' listeners are handed this fragment.
 */
public class BaseFragment extends AbstractFragment {
    /**
     * Read, and not used, by the no-op dialog button listeners.
     */
    public static int mode;

    /** The start page: 0 the VOD home, 1 live TV (setting home_activity). */
    public int homeMode = CacheSettings.getInt("home_activity", 0);

    /** Shows the chosen secure DNS (DoH). */
    public TextView dohTextView;
}
