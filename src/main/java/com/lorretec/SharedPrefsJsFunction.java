/*
 * Lets scripts read a stored string: call takes a script name and a key, opens the private
 * preferences file named after that script and returns the value, or an empty string when the key
 * is absent.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.quickjs.JSCallFunction;

public class SharedPrefsJsFunction implements JSCallFunction {

    public SharedPrefsJsFunction(JsSpider.JsEngineHolder engine) {

    }

    public Object call(Object... args) {
        String scriptName = args[0].toString();
        String fileName = "js_engine_" + scriptName;
        String key = args[1].toString();
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }
}
