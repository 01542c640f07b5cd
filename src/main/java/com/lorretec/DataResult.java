/*
 * Bundles a numeric code, a message and a data payload of any type into one mutable result object.
 */
package com.lorretec;

public final class DataResult {
    public static final Companion companion = new Companion(null);
    public int code;
    public String message;
    public Object data;

    public DataResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The companion has no members, and its constructor ignores its argument.
     */
    public static final class Companion {
        public Companion(EmptyMarker emptyMarker) {
        }
    }
}
