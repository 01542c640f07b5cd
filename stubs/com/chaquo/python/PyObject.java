/*
 * Stand-in for chaquopy's PyObject, the Java view of a Python object (the Python runtime is an
 * engine that no registry serves). It runs no Python: an object wraps a Java value and holds named
 * attributes; its type is named after the value's class.
 */
package com.chaquo.python;

import java.util.HashMap;
import java.util.Map;

public class PyObject {
    private final Object value;
    private final Map<String, PyObject> attributes = new HashMap<>();

    private PyObject(Object value) {
        this.value = value;
    }

    public static PyObject fromJava(Object value) {
        return value instanceof PyObject ? (PyObject) value : new PyObject(value);
    }

    /** The attribute named key, or null when the object has none. */
    public PyObject get(Object key) {
        return attributes.get(key);
    }

    public PyObject put(String key, Object value) {
        return attributes.put(key, fromJava(value));
    }

    public PyObject type() {
        PyObject type = new PyObject(null);
        type.put("__name__", value == null ? "NoneType" : value.getClass().getSimpleName());
        return type;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
