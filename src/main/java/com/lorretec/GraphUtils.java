package com.lorretec;

import java.util.IdentityHashMap;
import java.util.Iterator;

public class GraphUtils {
    public static class GraphStateException extends IllegalStateException {
        public GraphStateException(String format) {
            super(format);
        }

        public GraphStateException(String format, Object... objects) {
            super(String.format(format, objects));
        }
    }

    /**
     * Returns every node reachable from any root, each node instance at most once. An empty
     * iterable returns an empty set without null-checking the parsed graph.
     */
    public static NodeSet collectReachable(String str, Iterable<BaseNode> iterable) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(iterable);
        Graph graph = NodeRegistry.parse(str);
        NodeSet nodeSet = new NodeSet();
        // identity map so each node is added only once across all roots
        IdentityHashMap identityHashMap = new IdentityHashMap();
        Iterator<BaseNode> it = iterable.iterator();
        while (it.hasNext()) {
            BaseNode next = it.next();
            Preconditions.checkNotNull(graph);
            Preconditions.checkNotNull(next);
            // Each root gets a fresh result set. Duplicates across roots are then filtered by
            // reference, not equals(), so equal but distinct nodes are both kept.
            NodeSet found = new NodeSet();
            Traversal.traverse(new NodeCollector(next, found, graph), next);
            Iterator<BaseNode> it2 = found.iterator();
            while (it2.hasNext()) {
                BaseNode next2 = it2.next();
                if (identityHashMap.put(next2, Boolean.TRUE) == null) {
                    nodeSet.add(next2);
                }
            }
        }
        return nodeSet;
    }
}
