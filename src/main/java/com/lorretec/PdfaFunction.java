/*
 * Runs PdfhFunction's selector on the HTML and copies each element's outer HTML into a new script
 * array in document order; no match gives an empty array.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSArray;
import com.github.tvbox.quickjs.JSCallFunction;

import org.jsoup.select.Elements;

/** pdfa(html, rule): the outer HTML of every element that the rule's steps select, as an array. */
public class PdfaFunction implements JSCallFunction {
    public final JsSpider.JsEngineHolder engineHolder;

    public PdfaFunction(JsSpider.JsEngineHolder jsEngineHolder) {
        this.engineHolder = jsEngineHolder;
    }

    @Override
    public Object call(Object... args) {
        Elements found = PdfhFunction.select(args[0].toString(), args[1].toString());
        JSArray array = engineHolder.context.createNewJSArray();
        // Indices start at 0, so three matches fill slots 0, 1 and 2.
        for (int i = 0; i < found.size(); i++) array.set(found.get(i).outerHtml(), i);
        return array;
    }
}
