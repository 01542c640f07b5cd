package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

public class EntryCountElement extends Multisets.AbstractEntry {
  /**
   * The entry whose key is the element and whose value collection size is the count.
   */
  public final Map.Entry entry;

  public EntryCountElement(Map.Entry entry) {
    this.entry = entry;
  }

  @Override
  public Object getElement() {
    return entry.getKey();
  }

  @Override
  public int getCount() {
    // The value must be a Collection, or a ClassCastException is thrown. An empty collection gives
    // a count of 0.
    return ((Collection) entry.getValue()).size();
  }
}
