/*
 * HTML comment node in jsoup's tree that stores its text as the node value and writes it as
 * <!--text--> when serialized.
 */
package org.jsoup.nodes;

import java.io.IOException;

public class CommentNode extends ValueNode {
    public CommentNode(String str) {
        this.value = str;
    }

    @Override
    public Node clone() {
        return (CommentNode) super.clone();
    }

    @Override
    public void outerHtmlHead(Appendable appendable, int i, Document.OutputSettings outputSettings) throws IOException {
        // When pretty-printing, a comment that is the first child of a block-formatted element is
        // indented onto its own line.
        if (outputSettings.prettyPrint() && this.siblingIndex == 0) {
            Node node = this.parentNode;
            if ((node instanceof Element) && ((Element) node).tag().formatAsBlock()) {
                indent(appendable, i, outputSettings);
            }
        }
        appendable.append("<!--").append(getValue()).append("-->");
    }

    @Override
    public void outerHtmlTail(Appendable appendable, int i, Document.OutputSettings outputSettings) {
    }

    @Override
    public String nodeName() {
        return "#comment";
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
