/*
 * Offers three ways to build a Kotlin FunctionReference, each forwarding arity, owner, name and
 * signature to the superclass. The first two bind no receiver, while the third takes the receiver
 * explicitly.
 */
package com.lorretec;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class FunctionReferenceAdapter extends FunctionReference {

    public FunctionReferenceAdapter(final int arity, final KDeclarationContainer source, final String name, final String signature) {
        // The owner class comes from casting source to ClassProvider, and the flags argument is 1
        // when source is not a KClass and 0 when it is.
        super(arity, CallableReference.NO_RECEIVER, ((ClassProvider)source).getTargetClass(), name, signature, !(source instanceof KClass) ? 1 : 0);
    }

    public FunctionReferenceAdapter(final int arity, final Class<?> owner, final String name, final String signature, final int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceAdapter(final int arity, final Object receiver, final Class<?> owner, final String name, final String signature, final int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
