/*
 * Lets a childless node keep its value as a bare string, and move it into an Attributes set only
 * when another attribute is needed. In the set, the old value is keyed by the node name. Reads,
 * writes, cloning and hasAttributes check which form the value field holds. The base URI is taken
 * from the parent, and base-URI setting is ignored.
 */
package org.jsoup.nodes;

import java.util.List;

public abstract class ValueNode extends Node {
    // Holds either a plain String value or, once needed, an Attributes set.
    public Object value;

    // Moves a plain string value into an attribute set keyed by the node name.
    public final void ensureAttributes() {
        // A second call does nothing once the set exists, and a null string yields an empty set
        // with no entry for the node name.
        if (!(this.value instanceof Attributes)) {
            Object obj = this.value;
            Attributes attributes = new Attributes();
            this.value = attributes;
            if (obj != null) {
                attributes.put(nodeName(), (String) obj);
            }
        }
    }

    @Override // org.jsoup.nodes.Node
    public String absUrl(String key) {
        ensureAttributes();
        return super.absUrl(key);
    }

    @Override // org.jsoup.nodes.Node
    public Node attr(String key, String value) {
        // With node name "n" and value "x", attr("n","y") just replaces the string. attr("k","y")
        // first converts the value to the set {n=x} and then adds k.
        if (this.value instanceof Attributes || !key.equals(nodeName())) {
            ensureAttributes();
            super.attr(key, value);
        } else {
            this.value = value;
        }
        return this;
    }

    @Override // org.jsoup.nodes.Node
    public String attr(String key) {
        if (this.value instanceof Attributes) {
            return super.attr(key);
        }
        // In string form, any key other than the node name reads as an empty string.
        return nodeName().equals(key) ? (String) this.value : "";
    }

    @Override // org.jsoup.nodes.Node
    public final Attributes attributes() {
        // Even a read through this method switches the node to set form.
        ensureAttributes();
        return (Attributes) this.value;
    }

    @Override // org.jsoup.nodes.Node
    public String baseUri() {
        Node node = this.parentNode;
        return node != null ? node.baseUri() : "";
    }

    @Override // org.jsoup.nodes.Node
    public Node empty() {
        return this;
    }

    @Override // org.jsoup.nodes.Node
    public Node doClone(Node node) {
        ValueNode valueNode = (ValueNode) super.doClone(node);
        Object obj = this.value;
        if (obj instanceof Attributes) {
            // Only the set form is copied, because a String value is immutable.
            valueNode.value = ((Attributes) obj).clone();
        }
        return valueNode;
    }

    @Override // org.jsoup.nodes.Node
    public List<Node> ensureChildNodes() {
        return Node.EmptyNodes;
    }

    @Override // org.jsoup.nodes.Node
    public final boolean hasAttributes() {
        // False while the value is a string, even when that string is set.
        return this.value instanceof Attributes;
    }

    @Override // org.jsoup.nodes.Node
    public int childNodeSize() {
        return 0;
    }

    @Override
    protected void doSetBaseUri(String baseUri) {
    }

    public String getValue() {
        return attr(nodeName());
    }
}
