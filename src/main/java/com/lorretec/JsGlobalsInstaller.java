/*
 * JS object provider that installs native helper functions on the global object of the holder's
 * QuickJS context, each helper built with the same holder.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSObject;
import com.github.tvbox.quickjs.QuickJSContext;

public final class JsGlobalsInstaller implements JsSpider.JsObjectProvider {
    public final JsSpider.JsEngineHolder holder;

    public JsGlobalsInstaller(JsSpider.JsEngineHolder holder) {
        this.holder = holder;
    }

    // Registers the console, req, joinUrl, pdfh, pdfa, pd and local helpers on the script's global object
    @Override
    public Object provide(QuickJSContext jsContext, JSObject jsObject) {
        // The empty console object must exist before the lookup below, which casts the property to
        // JSObject to attach log.
        holder.context.evaluate("var console = {};");
        ((JSObject) holder.context.getGlobalObject().getProperty("console")).setProperty("log", new ConsoleLogFunction(holder));
        holder.context.getGlobalObject().setProperty("req", new JsOkHttpFunction(holder));
        holder.context.getGlobalObject().setProperty("joinUrl", new ResolveUrlFunction(holder));
        holder.context.getGlobalObject().setProperty("pdfh", new PdfhFunction(holder));
        holder.context.getGlobalObject().setProperty("pdfa", new PdfaFunction(holder));
        holder.context.getGlobalObject().setProperty("pd", new PdFunction(holder));
        // As with console, local is created by script first so the following lookup returns an
        // object to hold get, set and delete.
        holder.context.evaluate("var local = {};");
        JSObject local = (JSObject) holder.context.getGlobalObject().getProperty("local");
        local.setProperty("get", new SharedPrefsJsFunction(holder));
        local.setProperty("set", new LocalSetFunction(holder));
        local.setProperty("delete", new ClearPrefFunction(holder));
        // The jsContext and jsObject arguments are not used; all work goes through holder.context.
        return null;
    }
}
