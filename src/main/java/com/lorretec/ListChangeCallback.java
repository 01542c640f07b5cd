package com.lorretec;

import java.util.List;

/**
 * Receives added or removed items, and whether metadata parsing was under way.
 */
public interface ListChangeCallback {
    void onItemsAdded(List<String> addedItems, boolean isParsingMetaData);

    void onItemsRemoved(List<String> removedItems, boolean isParsingMetaData);
}
