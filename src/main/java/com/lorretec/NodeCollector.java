/*
 * Gathers jsoup Elements that match an Evaluator as nodes are reported added, appending each match
 * to the shared results list. Removal reports do nothing, so results only grow.
 */
package com.lorretec;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public class NodeCollector implements NodeChangeListener {
    public final Element root;
    public final Elements results;
    public final Evaluator evaluator;

    public NodeCollector(Element root, Elements results, Evaluator evaluator) {
        this.root = root;
        this.results = results;
        this.evaluator = evaluator;
    }

    @Override
    public void onNodeAdded(Node node, int depth) {
        // Only Element instances are tested; other node kinds never reach results.
        if (node instanceof Element) {
            Element baseNode = (Element) node;
            // The evaluator is checked with root as the context element, so root-relative
            // selectors work.
            if (evaluator.matches(root, baseNode)) {
                results.add(baseNode);
            }
        }
    }

    @Override
    public void onNodeRemoved(Node node, int depth) {
    }
}
