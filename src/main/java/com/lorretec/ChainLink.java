package com.lorretec;

import java.util.List;

/**
 * Each link exposes a selector, its segment, names and the next link.
 */
public interface ChainLink {
    Selector getSelector();

    SelectorNode getSegment();

    ChainLink next();

    List<String> getNames();
}
