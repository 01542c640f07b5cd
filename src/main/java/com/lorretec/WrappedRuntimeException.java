package com.lorretec;

public class WrappedRuntimeException extends RuntimeException {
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
