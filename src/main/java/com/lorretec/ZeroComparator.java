/*
 * Comparator that treats every pair of integers as equal, so a stable sort keeps the original
 * order.
 */
package com.lorretec;

import java.util.Comparator;

public final class ZeroComparator implements Comparator<Integer> {

  public static final ZeroComparator INSTANCE = new ZeroComparator();

  @Override
  public int compare(Integer left, Integer right) {
    return 0;
  }
}
