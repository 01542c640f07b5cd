/*
 * Chains two script functions: pdfh extracts the raw value from the first two arguments, and the
 * URL resolver joins it to the third argument, or to an empty base when only two are given.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSCallFunction;

/** pd(html, rule, baseUrl): the value pdfh reads, as a URL resolved against the base URL. */
public class PdFunction implements JSCallFunction {
    public final JsSpider.JsEngineHolder engineHolder;

    public PdFunction(JsSpider.JsEngineHolder jsEngineHolder) {
        this.engineHolder = jsEngineHolder;
    }

    @Override
    public Object call(Object... args) {
        Object value = new PdfhFunction(engineHolder).call(args[0], args[1]);
        return new ResolveUrlFunction(engineHolder).call(args.length > 2 ? args[2] : "", value);
    }
}
