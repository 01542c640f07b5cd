package com.lorretec;

public class ObservableNode extends BaseNode {
    public final NodeSet observers = new NodeSet();

    public ObservableNode(Tag tag, String str, Attributes attributes) {
        super(tag, null, attributes);
    }

    @Override // com.lorretec.Node
    public void removeChild(Node node) {
        super.removeChild(node);
        this.observers.remove(node);
    }

    @Override // com.lorretec.BaseNode, com.lorretec.Node
    public Object clone() {
        return copy();
    }

    @Override // com.lorretec.BaseNode
    public ObservableNode copy() {
        return (ObservableNode) super.copy();
    }
}
