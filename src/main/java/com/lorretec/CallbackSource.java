/*
 * Abstract source that pushes DataResult values to a Kotlin callback passed to collect, and holds
 * a link to a parent source.
 */
package com.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CallbackSource {

    public CallbackSource parent;

    public abstract void collect(Function1<? super DataResult, Unit> function1);
}
