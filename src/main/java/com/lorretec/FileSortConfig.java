package com.lorretec;

/**
 * The sort settings a FileComparator is made with. Its order is fixed (folders first, then names
 * from last to first), so there are none to hold.
 */
public final class FileSortConfig {
}
