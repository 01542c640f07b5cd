package com.lorretec;

/**
 * Collects added nodes that the evaluator matches against root; removals are ignored.
 */
public class NodeCollector implements NodeChangeListener {
    public final BaseNode root;
    public final NodeSet results;
    public final Graph evaluator;

    public NodeCollector(BaseNode root, NodeSet results, Graph evaluator) {
        this.root = root;
        this.results = results;
        this.evaluator = evaluator;
    }

    @Override
    public void onNodeAdded(Node node, int depth) {
        // Only BaseNode instances are tested; other node kinds never reach results.
        if (node instanceof BaseNode) {
            BaseNode baseNode = (BaseNode) node;
            if (evaluator.matches(root, baseNode)) {
                results.add(baseNode);
            }
        }
    }

    @Override
    public void onNodeRemoved(Node node, int depth) {
    }
}
