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

    /** Shows the chosen secure DNS (DoH). */
    public TextView dohTextView;
}
