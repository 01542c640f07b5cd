/*
 * Splits the rule at its last "&&": what follows names the property and what precedes is the
 * selector, which select turns into one descendant selector and runs against the parsed document.
 */
package com.lorretec;

import com.github.tvbox.quickjs.JSCallFunction;

import java.util.Collections;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;


/**
 * pdfh(html, rule): reads one value from HTML. The rule is CSS selector steps joined by "&&",
 * each step searched inside the one before; its last step names what is read from the first
 * element found: Text, Html, or an attribute. A rule of one step reads the text. No element
 * found gives an empty string.
 */
public class PdfhFunction implements JSCallFunction {
    public PdfhFunction(JsSpider.JsEngineHolder jsEngineHolder) {
    }

    @Override
    public Object call(Object... args) {
        String rule = args[1].toString();
        // For "div.item&&a&&href" the cut falls before "href", so the selector "div.item&&a"
        // becomes "div.item a" and the href of its first match is returned; a rule with no "&&"
        // reads Text.
        int cut = rule.lastIndexOf("&&");
        String property = cut < 0 ? "Text" : rule.substring(cut + 2).trim();
        Elements found = select(args[0].toString(), cut < 0 ? rule : rule.substring(0, cut));
        if (found.isEmpty()) return "";
        Element first = found.first();
        if (property.equals("Text")) return first.text();
        if (property.equals("Html")) return first.html();
        return first.attr(property);
    }

    // The elements that the steps of a rule select in an HTML text.
    static Elements select(String html, String rule) {
        // Replacing "&&" with a space makes each step a descendant of the one before.
        return Selector.select(rule.replace("&&", " "), Collections.singletonList(Jsoup.parse(html)));
    }
}
