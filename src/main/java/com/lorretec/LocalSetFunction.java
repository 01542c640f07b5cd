/*
 * A script-callable function that stores a string in app preferences, committing synchronously
 * before returning null to the script.
 */
package com.lorretec;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.quickjs.JSCallFunction;

/** local.set(name, key, value): keeps the value under the key in the preferences "js_engine_" + name. */
public class LocalSetFunction implements JSCallFunction {
    public LocalSetFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    @Override
    public Object call(Object... args) {
        // Needs three non-null arguments, each turned into text with toString; mode 0 is a private
        // preferences file.
        App.getInstance().getSharedPreferences("js_engine_" + args[0].toString(), 0).edit().putString(args[1].toString(), args[2].toString()).commit();
        return null;
    }
}
