package com.lorretec;

import java.lang.reflect.Field;

public final class ReflectiveFieldSetter<T> {
  public final Field f;

  public ReflectiveFieldSetter(Field field, EmptyMarker self) {
    this.f = field;
    field.setAccessible(true);
  }

  public void set(T instance, Object value) {
    try {
      this.f.set(instance, value);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
}
