/*
 * Supplies QuickJS module source text by passing each requested module name to the static
 * JsSpider.loadModuleScript.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSModule;

public class ModuleScriptLoader implements JSModule.Loader {
    public ModuleScriptLoader(JsSpider spider) {
    }

    @Override
    public String getModuleScript(String str) {
        return JsSpider.loadModuleScript(str);
    }
}
