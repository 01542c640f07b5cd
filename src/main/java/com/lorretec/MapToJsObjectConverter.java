package com.lorretec;

import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

import java.util.HashMap;
import java.util.Set;

public final class MapToJsObjectConverter implements JsSpider.JsObjectProvider {
    public final HashMap map;

    public MapToJsObjectConverter(HashMap hashMap) {
        this.map = hashMap;
    }

    @Override
    public final Object provide(QuickJSContext quickJSContext, JSObject jSObject) {
        HashMap hashMap = this.map;
        JSObject createNewJSObject = quickJSContext.createNewJSObject();
        if (hashMap != null) {
            for (String key : (Set<String>) hashMap.keySet()) {
                createNewJSObject.setProperty(key, (String) hashMap.get(key));
            }
        }
        return createNewJSObject;
    }
}
