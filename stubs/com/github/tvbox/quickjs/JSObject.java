// Stand-in for the quickjs Java binding's JSObject: a script object of the Rhino engine behind QuickJSContext.
package com.github.tvbox.quickjs;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSObject {
    final QuickJSContext context;
    final Scriptable target;

    JSObject(QuickJSContext context, Scriptable target) {
        this.context = context;
        this.target = target;
    }

    public Object getProperty(String name) {
        return context.toJava(ScriptableObject.getProperty(target, name));
    }

    public void setProperty(String name, Object value) {
        ScriptableObject.putProperty(target, name, context.toJs(value));
    }
}
