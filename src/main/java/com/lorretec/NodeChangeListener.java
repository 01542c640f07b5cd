package com.lorretec;

public interface NodeChangeListener {
    void onNodeAdded(Node node, int i);

    void onNodeRemoved(Node node, int i);
}
