/*
 * Base for continuations that must run without a coroutine context. The constructor rejects a
 * completion whose context is anything other than EmptyCoroutineContext, and getContext always
 * reports the empty context.
 */
package com.lorretec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedCoroutine extends BaseContinuationImpl {
    public RestrictedCoroutine(Continuation<Object> completion) {
        super(completion);
        boolean isEmptyContext = true;
        // A null completion is accepted; only a present completion with a different context
        // throws.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            isEmptyContext = false;
        }
        if (!isEmptyContext) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
