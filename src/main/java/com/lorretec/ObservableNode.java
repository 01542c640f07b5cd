/*
 * jsoup Element that also keeps a controls list. Removing a child from the element also drops that
 * child from controls, and clone returns the same subtype.
 */
package com.lorretec;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class ObservableNode extends Element {
    public final Elements controls = new Elements();

    public ObservableNode(Tag tag, String str, Attributes attributes) {
        super(tag, null, attributes);
    }

    @Override
    public void removeChild(Node node) {
        super.removeChild(node);
        this.controls.remove(node);
    }

    @Override
    public ObservableNode clone() {
        return (ObservableNode) super.clone();
    }
}
