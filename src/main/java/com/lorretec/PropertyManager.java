/*
 * Stores properties in a plain HashMap keyed by name. Setting a name again replaces its old value,
 * and null names or values are accepted.
 */
package com.lorretec;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties set on an {@link XmlInputFactory}, by name.
 */
public class PropertyManager {

    public final Map<String, Object> properties = new HashMap<>();

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
