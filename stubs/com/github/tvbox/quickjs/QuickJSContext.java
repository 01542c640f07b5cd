// Stand-in for the quickjs Java binding's QuickJSContext (the served builds load no native engine on the
// JVM): the members the app calls, evaluated by Mozilla Rhino. Rhino has no ES modules, so a script loads a
// module with require(name), whose text comes from the loader set with JSModule.setModuleLoader.
package com.github.tvbox.quickjs;

import java.util.HashMap;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class QuickJSContext {
    final ScriptableObject global;
    final HashMap<String, Object> modules = new HashMap<>();

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    private QuickJSContext() {
        Context cx = enter();
        try {
            global = cx.initStandardObjects();
            global.put("require", global, new BaseFunction(global, ScriptableObject.getFunctionPrototype(global)) {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    String name = Context.toString(args[0]);
                    // Each module name runs its script only once per context. The script is
                    // wrapped as function (module, exports). Whatever module.exports holds after
                    // that run is cached and handed back to every later require of that name, even
                    // if the script replaced the exports object.
                    if (!modules.containsKey(name)) {
                        Scriptable module = cx.newObject(global);
                        module.put("exports", module, cx.newObject(global));
                        Function body = cx.compileFunction(global, "function (module, exports) {" + JSModule.loader.getModuleScript(name) + "\n}", name, 1, null);
                        body.call(cx, global, global, new Object[]{module, module.get("exports", module)});
                        modules.put(name, module.get("exports", module));
                    }
                    return modules.get(name);
                }
            });
        } finally {
            Context.exit();
        }
    }

    static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    public Object evaluate(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(global, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    public JSObject getGlobalObject() {
        return new JSObject(this, global);
    }

    public JSObject createNewJSObject() {
        Context cx = enter();
        try {
            return new JSObject(this, cx.newObject(global));
        } finally {
            Context.exit();
        }
    }

    public JSArray createNewJSArray() {
        Context cx = enter();
        try {
            return new JSArray(this, cx.newArray(global, 0));
        } finally {
            Context.exit();
        }
    }

    public String stringify(JSObject object) {
        Context cx = enter();
        try {
            return (String) NativeJSON.stringify(cx, global, object.target, null, null);
        } finally {
            Context.exit();
        }
    }

    // The global function of that name, or null when there is none
    public JSCallFunction getJSFunction(String name) {
        Object function = ScriptableObject.getProperty(global, name);
        if (!(function instanceof Function)) return null;
        return args -> {
            Context cx = enter();
            try {
                Object[] jsArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) jsArgs[i] = toJs(args[i]);
                return toJava(((Function) function).call(cx, global, global, jsArgs));
            } finally {
                Context.exit();
            }
        };
    }

    Object toJava(Object value) {
        if (value == null || value == Scriptable.NOT_FOUND || Undefined.isUndefined(value)) return null;
        if (value instanceof NativeArray) return new JSArray(this, (Scriptable) value);
        if (value instanceof Scriptable) return new JSObject(this, (Scriptable) value);
        if (value instanceof CharSequence) return value.toString();
        return value;
    }

    Object toJs(Object value) {
        if (value instanceof JSObject) return ((JSObject) value).target;
        if (!(value instanceof JSCallFunction)) return value;
        JSCallFunction function = (JSCallFunction) value;
        return new BaseFunction(global, ScriptableObject.getFunctionPrototype(global)) {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                Object[] javaArgs = new Object[args.length];
                for (int i = 0; i < args.length; i++) javaArgs[i] = toJava(args[i]);
                return toJs(function.call(javaArgs));
            }
        };
    }
}
