/*
 * Static pass-throughs to kotlin.jvm.internal.Intrinsics for Java callers; each check method
 * throws when its value is null, and the name or expression string it gets only goes into the
 * exception message.
 */
package com.lorretec;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null and equality checks, as Kotlin code calls them from Java: each hands
 * on to the standard library's Intrinsics.
 */
public final class KotlinIntrinsics {

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal; otherwise the first object's equals decides.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    /**
     * Of the check methods, checkNotNullParameter and checkParameterIsNotNull take the parameter's
     * name, and the two expression variants take the expression's text.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }
}
