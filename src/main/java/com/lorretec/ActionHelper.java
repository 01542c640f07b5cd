/*
 * Static apply hook for a jsoup node and index; its body is empty.
 */
package com.lorretec;

import org.jsoup.nodes.Node;

public final class ActionHelper {
    public static void apply(NodeChangeListener listener, Node node, int index) {
    }
}
