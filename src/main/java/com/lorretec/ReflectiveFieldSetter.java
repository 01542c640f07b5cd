/*
 * Writes one reflected field on given instances, with access checks switched off once at
 * construction.
 */
package com.lorretec;

import java.lang.reflect.Field;

public final class ReflectiveFieldSetter<T> {
  public final Field field;

  public ReflectiveFieldSetter(Field field, EmptyMarker self) {
    this.field = field;
    field.setAccessible(true);
  }

  public void set(T instance, Object value) {
    try {
      this.field.set(instance, value);
    } catch (IllegalAccessException e) {
      // Access was enabled in the constructor, so this exception is treated as impossible.
      throw new AssertionError(e);
    }
  }
}
