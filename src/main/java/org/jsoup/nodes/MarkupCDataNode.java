/*
 * A text node that serializes as a CDATA section: the head writes the opening marker and the raw
 * text, and the tail writes the closing marker, so the two must run as a pair around each node.
 */
package org.jsoup.nodes;

import java.io.IOException;

import org.jsoup.SerializationException;

public class MarkupCDataNode extends TextNode {
    public MarkupCDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        // Text goes out raw between the markers, without escaping. outerHtmlTail writes the closing
        // marker.
        accum.append("<![CDATA[").append(getWholeText());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
        try {
            accum.append("]]>");
        } catch (IOException e) {
            // Rethrown unchecked because this override declares no checked exception.
            throw new SerializationException(e);
        }
    }
    
    @Override public MarkupCDataNode clone() {
        // The copy keeps the runtime class of this node, so the cast back to MarkupCDataNode
        // holds.
        return (MarkupCDataNode) super.clone();
    }

}
