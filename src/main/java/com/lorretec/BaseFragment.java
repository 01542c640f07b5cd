package com.lorretec;

/**
 * The settings page's fragment; its rows' listeners are handed this fragment.
 */
public class BaseFragment extends AbstractFragment {
    /**
     * Read, and not used, by the no-op dialog button listeners.
     */
    public static int mode;
}
