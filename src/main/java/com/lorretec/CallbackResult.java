package com.lorretec;

public final class CallbackResult {
    /**
     * Shared single instance; toString gives the same text Kotlin's Unit prints.
     */
    public static final CallbackResult INSTANCE = new CallbackResult();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }

}
