/*
 * A file filter that always accepts files that are not hidden and accepts hidden ones only when
 * showHidden is true.
 */
package com.lorretec;


import java.io.File;
import java.io.FileFilter;

public final class VisibleFileFilter implements FileFilter {
    public final boolean showHidden;

    @Override
    public final boolean accept(File pathname) {
        return !pathname.isHidden() || showHidden;
    }

    public VisibleFileFilter(boolean showHidden) {
        this.showHidden = showHidden;
    }
}
