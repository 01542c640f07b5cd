package com.lorretec;

import org.greenrobot.eventbus.EventBusException;

public class WrappedRuntimeException extends EventBusException {
    private static final long serialVersionUID = -2912559384646531479L;

    public WrappedRuntimeException(String str) {
        super(str);
    }

    public WrappedRuntimeException(Throwable th) {
        super(th);
    }

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
