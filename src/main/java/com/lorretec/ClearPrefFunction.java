/*
 * A JavaScript-callable function that deletes one key from a per-name private preferences file.
 */
package com.lorretec;

import android.content.Context;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.quickjs.JSCallFunction;

public class ClearPrefFunction implements JSCallFunction {
    public ClearPrefFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    @Override // com.github.tvbox.quickjs.JSCallFunction
    public Object call(Object... args) {
        // args[0] gives the file suffix and args[1] the key, and commit writes synchronously.
        App.getInstance().getSharedPreferences("js_engine_" + args[0].toString(), Context.MODE_PRIVATE).edit().remove(args[1].toString()).commit();
        return null;
    }
}
