/*
 * Exception that is handed out as one shared, stackless instance unless the inherited isStackTrace
 * flag is set, which avoids building a new exception each time.
 */
package com.lorretec;

public final class CachedException extends StacklessException {
    public static final CachedException instance = new CachedException();

    static {
        instance.setStackTrace(StacklessException.NO_TRACE);
    }

    public CachedException() {
    }

    public CachedException(Throwable cause) {
        super(cause);
    }

    public static CachedException getFormatInstance(Throwable cause) {
        if (isStackTrace) {
            return new CachedException(cause);
        } else {
            // The shared instance drops the given cause.
            return instance;
        }
    }

    public static CachedException getFormatInstance() {
        if (isStackTrace) {
            return new CachedException();
        } else {
            return instance;
        }
    }
}
