/*
 * Wraps a SettingsFragment so that a no-argument callback can navigate home later. The fragment's
 * activity is looked up on each invoke, not when the task is built.
 */
package com.lorretec;

public final class ReloadHomeTask implements NoArgFunction {
    public final SettingsFragment fragment;

    @Override
    public final Object invoke() {
        // Returns to the home screen from the fragment's activity. The result is always null.
        ActivityNavigator.startHome(this.fragment.getActivity(), false, true);
        return null;
    }

    public ReloadHomeTask(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
