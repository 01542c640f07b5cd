/*
 * Abstract base for browsing one drive. A subclass supplies loadFolder for its kind of storage,
 * while sortFiles orders any listing in place according to the saved sortType.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Collections;
import java.util.List;

/**
 * Lists one drive's folders: rootFile is the drive's entry, currentFolder the folder shown now
 * (null until the drive's start folder is loaded), sortType the order saved as storage_drive_sort.
 */
public abstract class DriveLoader {
    public DriveFolderFile rootFile;
    public DriveFolderFile currentFolder;
    public int sortType;

    /** Loads currentFolder's entries into the callback and returns the folder's path. */
    public abstract String loadFolder(DriveCallback callback);

    /** Sorts by name (0 up, 1 down) or by modified time (2 up, 3 down); the up entry stays first. */
    public void sortFiles(List<DriveFolderFile> files) {
        Collections.sort(files, (a, b) -> {
            if (a.name == null || b.name == null) {
                // An entry with a null name sorts before every named entry, and two unnamed
                // entries tie. This holds in all four sort types, because it returns before the
                // direction flip below.
                return a.name == null ? (b.name == null ? 0 : -1) : 1;
            }
            int order = sortType < 2 ? a.name.compareTo(b.name) : Long.compare(time(a), time(b));
            // Odd sortType values negate the comparison, so 1 and 3 reverse the order. For
            // example, times 5 and 9 compare as -1, which type 3 flips to 1.
            return sortType % 2 == 0 ? order : -order;
        });
    }

    private static long time(DriveFolderFile file) {
        // A missing modified time counts as 0, so such entries sort as the oldest.
        return file.lastModifiedDate == null ? 0 : file.lastModifiedDate;
    }
}
