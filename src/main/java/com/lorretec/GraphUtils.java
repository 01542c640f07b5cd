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
    public static Elements collectReachable(String query, Iterable<Element> roots) {
        Validate.notEmpty(query);
        Validate.notNull(roots);
        Evaluator evaluator = QueryParser.parse(query);
        Elements selected = new Elements();
        // identity map so each node is added only once across all roots
        IdentityHashMap seen = new IdentityHashMap();
        Iterator<Element> it = roots.iterator();
        while (it.hasNext()) {
            Element root = it.next();
            Validate.notNull(evaluator);
            Validate.notNull(root);
            // Each root gets a fresh result set. Duplicates across roots are then filtered by
            // reference, not equals(), so equal but distinct nodes are both kept.
            Elements found = new Elements();
            NodeTraversor.traverse(new NodeCollector(root, found, evaluator), root);
            Iterator<Element> foundIt = found.iterator();
            while (foundIt.hasNext()) {
                Element element = foundIt.next();
                if (seen.put(element, Boolean.TRUE) == null) {
                    selected.add(element);
                }
            }
        }
        return selected;

    }
}
