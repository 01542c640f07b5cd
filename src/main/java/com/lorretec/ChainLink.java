/*
 * One node of a linked chain: an IntRange, regex match groups, string names, and the following
 * node from next().
 */
package com.lorretec;

import java.util.List;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroupCollection;

public interface ChainLink {
    IntRange getSelector();

    MatchGroupCollection getSegment();

    ChainLink next();

    List<String> getNames();
}
