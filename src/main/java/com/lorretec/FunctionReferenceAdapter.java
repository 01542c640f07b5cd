package com.lorretec;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceAdapter extends FunctionReference {

    public FunctionReferenceAdapter(final int arity, final KDeclarationContainer source, final String name, final String signature) {
        super(arity, CallableReference.NO_RECEIVER, ((ClassProvider)source).getTargetClass(), name, signature, !(source instanceof KClass) ? 1 : 0);
    }

    public FunctionReferenceAdapter(final int n, final Class<?> owner, final String s, final String s2, final int n2) {
        super(n, CallableReference.NO_RECEIVER, owner, s, s2, n2);
    }

    public FunctionReferenceAdapter(final int n, final Object receiver, final Class<?> clazz, final String s, final String s2, final int n2) {
        super(n, receiver, clazz, s, s2, n2);
    }

}
