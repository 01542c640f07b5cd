package com.lorretec;

import android.content.SharedPreferences;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.quickjs.JSCallFunction;

public class SharedPrefsJsFunction implements JSCallFunction {

    public SharedPrefsJsFunction(JsSpider.JsEngineHolder activity) {

    }

    /**
     * args[0] selects the preferences file "js_engine_" plus its value, and args[1] is the key. A
     * missing key returns an empty string.
     */
    public Object call(Object... args) {
        String scriptname = args[0].toString();
        String fileName = "js_engine_" + scriptname;
        String key = args[1].toString();
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(fileName, 0);
        return sharedPreferences.getString(key, "");
    }
}
