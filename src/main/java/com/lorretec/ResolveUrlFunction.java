package com.lorretec;

import com.github.tvbox.quickjs.JSCallFunction;

import java.net.URL;

public class ResolveUrlFunction implements JSCallFunction {
    public ResolveUrlFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    // resolves the second argument against the first as base url
    @Override // com.github.tvbox.quickjs.JSCallFunction
    public Object call(Object... objArr) {
        String obj;
        try {
            String obj2 = objArr[0].toString();
            obj = objArr[1].toString();
            // An empty base returns the second argument unchanged. Missing or null arguments, or a
            // malformed URL, yield an empty string.
            if (!obj2.isEmpty()) {
                obj = new URL(new URL(obj2), obj).toExternalForm();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            obj = "";
        }
        return obj;
    }
}
