/*
 * Chooser filter that allows navigation into every file. It holds no state, so the shared INSTANCE
 * can be reused everywhere.
 */
package com.lorretec;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;

public final class NavigateAllFilter implements ChooserDialog.CanNavigateTo {

    public static final NavigateAllFilter INSTANCE = new NavigateAllFilter();

    @Override
    public final boolean canNavigate(File file) {
        return true;
    }

}
