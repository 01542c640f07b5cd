/*
 * Builds a fresh QuickJS object from a Java map of string pairs, copying each key as a property; a
 * null map yields an empty object.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

import java.util.HashMap;
import java.util.Set;

public final class MapToJsObjectConverter implements JsSpider.JsObjectProvider {
    public final HashMap map;

    public MapToJsObjectConverter(HashMap map) {
        this.map = map;
    }

    @Override
    public final Object provide(QuickJSContext context, JSObject global) {
        HashMap map = this.map;
        JSObject jsObject = context.createNewJSObject();
        if (map != null) {
            for (String key : (Set<String>) map.keySet()) {
                // Values are cast to String, so a map holding a non-string value throws
                // ClassCastException.
                jsObject.setProperty(key, (String) map.get(key));
            }
        }
        return jsObject;
    }
}
