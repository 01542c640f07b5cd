package com.lorretec;

import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

public final class JsFunctionCall implements JsSpider.JsObjectProvider {
    public final JsSpider.JsEngineHolder runtime;
    public final String functionName;
    public final Object[] args;

    @Override
    public final Object provide(QuickJSContext context, JSObject object) {
        JsSpider.JsEngineHolder scriptRuntime = this.runtime;
        String name = this.functionName;
        Object[] arr = this.args;
        // The result is cast to String, so a JS function returning anything else throws
        // ClassCastException. The passed context and object are ignored; the runtime's own context
        // is used.
        return (String) scriptRuntime.context.getJSFunction(name).call(arr);
    }

    public JsFunctionCall(JsSpider.JsEngineHolder scriptRuntime, String name, Object[] callArgs) {
        this.runtime = scriptRuntime;
        this.functionName = name;
        this.args = callArgs;
    }
}
