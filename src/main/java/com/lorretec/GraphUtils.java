package com.lorretec;

import java.util.IdentityHashMap;
import java.util.Iterator;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.QueryParser;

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
    public static Elements collectReachable(String str, Iterable<Element> iterable) {
        Validate.notEmpty(str);
        Validate.notNull(iterable);
        Evaluator graph = QueryParser.parse(str);
        Elements nodeSet = new Elements();
        // identity map so each node is added only once across all roots
        IdentityHashMap identityHashMap = new IdentityHashMap();
        Iterator<Element> it = iterable.iterator();
        while (it.hasNext()) {
            Element next = it.next();
            Validate.notNull(graph);
            Validate.notNull(next);
            // Each root gets a fresh result set. Duplicates across roots are then filtered by
            // reference, not equals(), so equal but distinct nodes are both kept.
            Elements found = new Elements();
            NodeTraversor.traverse(new NodeCollector(next, found, graph), next);
            Iterator<Element> it2 = found.iterator();
            while (it2.hasNext()) {
                Element next2 = it2.next();
                if (identityHashMap.put(next2, Boolean.TRUE) == null) {
                    nodeSet.add(next2);
                }
            }
        }
        return nodeSet;
    }
}
