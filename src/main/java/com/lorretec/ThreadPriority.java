/*
 * Kept at run time so it can be read by reflection, and allowed only on types. priority has no
 * default, so every use must give it.
 */
package com.lorretec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The thread priority (android.os.Process) that a startup is created with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface ThreadPriority {
    int priority();
}
