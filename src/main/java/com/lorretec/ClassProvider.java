/*
 * Kotlin declaration container that also exposes the Java Class it targets.
 */
package com.lorretec;

import kotlin.reflect.KDeclarationContainer;

public interface ClassProvider extends KDeclarationContainer {
    Class<?> getTargetClass();
}
