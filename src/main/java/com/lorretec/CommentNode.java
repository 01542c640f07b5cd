package com.lorretec;

import java.io.IOException;

public class CommentNode extends ValueNode {
    public CommentNode(String str) {
        this.value = str;
    }

    @Override
    public Node deepCopy() {
        return (CommentNode) super.deepCopy();
    }

    @Override
    public void outerHtmlHead(Appendable appendable, int i, HtmlDocument.OutputSettings outputSettings) throws IOException {
        if (outputSettings.prettyPrint && this.siblingIndex == 0) {
            Node node = this.parentNode;
            if ((node instanceof BaseNode) && ((BaseNode) node).tag.formatAsBlock) {
                indent(appendable, i, outputSettings);
            }
        }
        appendable.append("<!--").append(getValue()).append("-->");
    }

    @Override
    public void outerHtmlTail(Appendable appendable, int i, HtmlDocument.OutputSettings outputSettings) {
    }

    @Override
    public Object clone() {
        return (CommentNode) super.deepCopy();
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
