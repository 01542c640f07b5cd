package com.lorretec;

import javax.annotation.Nullable;

public class NodeLinks implements NodeVisitor {

    public final Graph builder;

    /**
     * head and tail start null; builder is fixed at construction.
     */
    @Nullable
    public BaseNode head = null;
    @Nullable
    public BaseNode tail = null;

    public NodeLinks(Graph builder) {
        this.builder = builder;
    }

}
