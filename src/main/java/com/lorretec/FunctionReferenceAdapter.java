package com.lorretec;

public class FunctionReferenceAdapter extends FunctionReferenceBase {

    public FunctionReferenceAdapter(final int arity, final DeclarationContainer source, final String name, final String signature) {
        super(arity, CallableReferenceBase.NO_RECEIVER, ((ClassDeclarationContainer)source).getJavaClass(), name, signature, !(source instanceof KotlinClassType) ? 1 : 0);
    }

    public FunctionReferenceAdapter(final int n, final Class<?> owner, final String s, final String s2, final int n2) {
        super(n, CallableReferenceBase.NO_RECEIVER, owner, s, s2, n2);
    }

    public FunctionReferenceAdapter(final int n, final Object receiver, final Class<?> clazz, final String s, final String s2, final int n2) {
        super(n, receiver, clazz, s, s2, n2);
    }

}
