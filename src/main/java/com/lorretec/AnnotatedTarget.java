/*
 * Declares one accessor that returns the annotations attached to an implementing object.
 */
package com.lorretec;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotatedTarget {
    List<Annotation> getAnnotations();
}
