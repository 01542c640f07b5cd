/*
 * An abstract base for exceptions that skip stack capture, because fillInStackTrace records no
 * frames. isStackTrace is true only when the surefire.test.class.path system property is set.
 */
package com.lorretec;

public abstract class StacklessException extends Exception {
    public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];
    public static final boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;

    public StacklessException() {
    }

    public StacklessException(Throwable cause) {
        super(cause);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
