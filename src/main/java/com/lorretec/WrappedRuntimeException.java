/*
 * EventBus exception type with constructors for a message, a cause or both, each passing straight
 * to EventBusException.
 */
package com.lorretec;

import org.greenrobot.eventbus.EventBusException;

public class WrappedRuntimeException extends EventBusException {
    /**
     * A fixed serial version keeps serialized instances compatible across builds.
     */
    private static final long serialVersionUID = -2912559384646531479L;

    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
