package com.lorretec;

public final class NodeStringAppender implements NodeChangeListener {
    public final StringBuilder builder;

    @Override
    public final void onNodeAdded(Node node, int indentLevel) {
        // Appends each added node's text to the shared builder; indentLevel is ignored.
        BaseNode.appendText(node, builder);
    }

    public NodeStringAppender(StringBuilder builder) {
        this.builder = builder;
    }

    /**
     * Finishing a node appends nothing here.
     */
    @Override
    public void onNodeFinished(Node node, int indentLevel) {
        NodeChangeListenerDefaults.onNodeFinished(this, node, indentLevel);
    }
}
