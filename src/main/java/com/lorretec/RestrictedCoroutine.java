package com.lorretec;

public abstract class RestrictedCoroutine extends BaseContinuation {
    public RestrictedCoroutine(Continuation<Object> completion) {
        super(completion);
        boolean isEmptyContext = true;
        // Only a null completion or one whose context is EmptyContext passes; any other throws.
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            isEmptyContext = false;
        }
        if (!isEmptyContext) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public Component getContext() {
        return EmptyContext.INSTANCE;
    }
}
