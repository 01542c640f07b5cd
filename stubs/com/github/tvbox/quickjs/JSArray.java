// Stand-in for the quickjs Java binding's JSArray: a script array of the Rhino engine behind QuickJSContext.
package com.github.tvbox.quickjs;

import org.mozilla.javascript.Scriptable;

public class JSArray extends JSObject {
    JSArray(QuickJSContext context, Scriptable target) {
        super(context, target);
    }

    public void set(Object value, int index) {
        target.put(index, target, context.toJs(value));
    }
}
