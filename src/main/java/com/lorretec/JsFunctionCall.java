/*
 * Holds a JavaScript function name and its arguments until provide is called, then looks the
 * function up in the holder's QuickJS context, calls it and returns the result as a String.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

public final class JsFunctionCall implements JsSpider.JsObjectProvider {
    public final JsSpider.JsEngineHolder runtime;
    public final String functionName;
    public final Object[] args;

    @Override
    public final Object provide(QuickJSContext context, JSObject object) {
        // The context and object parameters go unused; the lookup uses runtime.context, and a
        // result that isn't a String throws ClassCastException.
        return (String) runtime.context.getJSFunction(functionName).call(args);
    }

    public JsFunctionCall(JsSpider.JsEngineHolder runtime, String functionName, Object[] args) {
        this.runtime = runtime;
        this.functionName = functionName;
        this.args = args;
    }
}
