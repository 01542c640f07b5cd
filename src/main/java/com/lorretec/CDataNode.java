package com.lorretec;

import java.io.IOException;

public class CDataNode extends TextNode {
    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outputStart(Appendable accum, int depth, HtmlDocument.OutputSettings out) throws IOException {
        // Text goes out raw between the markers, without escaping. outputEnd writes the closing
        // marker.
        accum.append("<![CDATA[").append(getWholeText());
    }

    @Override
    public void outputEnd(Appendable accum, int depth, HtmlDocument.OutputSettings out) {
        try {
            accum.append("]]>");
        } catch (IOException e) {
            // Rethrown unchecked because this override declares no checked exception.
            throw new SerializationException(e);
        }
    }
    
    @Override public CDataNode deepCopy() {
        return (CDataNode) super.deepCopy();
    }

    @Override
    public Object clone() {
        return deepCopy();
    }

}
