package com.lorretec;

public final class ActionHelper {
    public static void apply(NodeChangeListener listener, Node node, int index) {
    }
}
