package com.lorretec;

import kotlin.text.MatchGroupCollection;
import kotlin.ranges.IntRange;
import java.util.List;

/**
 * Each link exposes a selector, its segment, names and the next link.
 */
public interface ChainLink {
    IntRange getSelector();

    MatchGroupCollection getSegment();

    ChainLink next();

    List<String> getNames();
}
