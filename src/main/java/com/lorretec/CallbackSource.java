package com.lorretec;

import kotlin.jvm.functions.Function1;

public abstract class CallbackSource {

    public CallbackSource parent;

    public abstract void collect(Function1<? super DataResult, CallbackResult> function1);
}
