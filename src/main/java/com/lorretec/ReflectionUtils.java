/*
 * Picks a Kotlin ReflectionFactory once at class load, using the full-reflection implementation
 * when it can be loaded and the basic factory otherwise, and builds KClass references for Java
 * classes.
 */
package com.lorretec;

import java.util.Objects;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class ReflectionUtils {

    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyKClasses;
    static {
        ReflectionFactory implementation;
        try {
            final Class<?> clazz = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            implementation = (ReflectionFactory) clazz.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) { implementation = null; }
        reflectionFactory = (implementation != null) ? implementation : new ReflectionFactory();
        emptyKClasses = new KClass[0];
    }


    public static KClass createKClass(Class jClass) {
        Objects.requireNonNull(reflectionFactory);
        return new ClassReference(jClass);
    }

}
