// Stand-in for the quickjs Java binding's JSModule: holds the loader that gives a module's script by its name.
package com.github.tvbox.quickjs;

public class JSModule {
    static Loader loader;

    public interface Loader {
        String getModuleScript(String moduleName);
    }

    public static void setModuleLoader(Loader moduleLoader) {
        loader = moduleLoader;
    }
}
