package com.lorretec;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

// jsoup's NodeVisitor under the package's names: head is onNodeAdded, tail is onNodeRemoved.
public interface NodeChangeListener extends NodeVisitor {
    void onNodeAdded(Node node, int i);

    void onNodeRemoved(Node node, int i);

    @Override
    default void head(Node node, int depth) {
        onNodeAdded(node, depth);
    }

    @Override
    default void tail(Node node, int depth) {
        onNodeRemoved(node, depth);
    }
}
