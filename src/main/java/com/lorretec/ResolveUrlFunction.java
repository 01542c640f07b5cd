/*
 * Lets QuickJS scripts resolve a relative URL against a base URL using java.net.URL.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSCallFunction;

import java.net.URL;

public class ResolveUrlFunction implements JSCallFunction {
    public ResolveUrlFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    // resolves the second argument against the first as base url
    @Override // com.github.tvbox.quickjs.JSCallFunction
    public Object call(Object... args) {
        String url;
        try {
            String base = args[0].toString();
            url = args[1].toString();
            // An empty base returns the second argument as is; base path /a/b with ../c yields /c.
            // Any error, such as too few arguments or a malformed base, prints the trace and
            // returns "".
            if (!base.isEmpty()) {
                url = new URL(new URL(base), url).toExternalForm();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            url = "";
        }
        return url;
    }
}
