package com.lorretec;

import java.util.List;

public abstract class ValueNode extends Node {
    // Holds either a plain String value or, once needed, an Attributes set.
    public Object value;

    // Moves a plain string value into an attribute set keyed by the node name.
    public final void ensureAttributes() {
        if (!(this.value instanceof Attributes)) {
            Object obj = this.value;
            Attributes attributes = new Attributes();
            this.value = attributes;
            if (obj != null) {
                attributes.put(nodeName(), (String) obj);
            }
        }
    }

    @Override // com.lorretec.Node
    public String lookupAttr(String str) {
        ensureAttributes();
        return super.lookupAttr(str);
    }

    @Override // com.lorretec.Node
    public Node setAttr(String str, String str2) {
        if (this.value instanceof Attributes || !str.equals("#doctype")) {
            ensureAttributes();
            super.setAttr(str, str2);
        } else {
            this.value = str2;
        }
        return this;
    }

    @Override // com.lorretec.Node
    public String getAttr(String str) {
        if (this.value instanceof Attributes) {
            return super.getAttr(str);
        }
        return nodeName().equals(str) ? (String) this.value : "";
    }

    @Override // com.lorretec.Node
    public final Attributes attributes() {
        ensureAttributes();
        return (Attributes) this.value;
    }

    @Override // com.lorretec.Node
    public String inheritedValue() {
        Node node = this.parent;
        return node != null ? node.inheritedValue() : "";
    }

    @Override // com.lorretec.Node
    public Node clearChildren() {
        return this;
    }

    @Override // com.lorretec.Node
    public Node cloneWithParent(Node node) {
        ValueNode valueNode = (ValueNode) super.cloneWithParent(node);
        Object obj = this.value;
        if (obj instanceof Attributes) {
            valueNode.value = ((Attributes) obj).clone();
        }
        return valueNode;
    }

    @Override // com.lorretec.Node
    public List<Node> childNodes() {
        return Node.EMPTY_NODES;
    }

    @Override // com.lorretec.Node
    public final boolean hasAttributes() {
        return this.value instanceof Attributes;
    }

    @Override // com.lorretec.Node
    public int childCount() {
        return 0;
    }

    public String getValue() {
        return getAttr(nodeName());
    }
}
