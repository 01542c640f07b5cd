package com.lorretec;

import com.github.tvbox.quickjs.JSModule;

public class ModuleScriptLoader implements JSModule.Loader {
    public ModuleScriptLoader(CallbackTasks callbackTasks) {
    }

    @Override
    public String getModuleScript(String str) {
        return CallbackTasks.loadModuleScript(str);
    }
}
