/*
 * Document root node for HTML: an Element with the "#root" tag that reports its node name as
 * "#document" and owns an HTML Parser plus output and quirks settings. getBody finds or builds the
 * html and body structure, and append routes new markup into that body. OutputSettings carries
 * serialisation options such as charset, escape mode, pretty printing and syntax. Its
 * prepareEncoder stores a charset encoder for the calling thread.
 */
package org.jsoup.nodes;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.Nullable;

import org.jsoup.helper.DataUtil;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;
import org.jsoup.parser.Tag;

public class HtmlDocument extends Element {
    public OutputSettings settings = new OutputSettings();
    public QuirksMode quirksMode = QuirksMode.noQuirks;
    public Parser parser;

    public HtmlDocument(String baseUri) {
        super(Tag.valueOf("#root", ParseSettings.htmlDefault), baseUri, null);
        this.parser = new Parser(new HtmlTreeBuilder());
    }

    /**
     * Returns the body (or frameset) element under the html element, creating either if missing.
     */
    public Element getBody() {
        // Only the document's direct children are searched for html, and the first match wins;
        // with none, a new html element is appended at the end.
        Element html = null;
        Iterator<Element> it = children().iterator();
        while (it.hasNext()) {
            Element el = it.next();
            if (el.normalName().equals("html")) {
                html = el;
                break;
            }
        }
        if (html == null)
            html = appendElement("html");

        // A frameset counts as the body, so framed documents return it instead of getting an extra
        // body element.
        for (Element node : html.children()) {
            if ("body".equals(node.normalName())
                    || "frameset".equals(node.normalName())) {
                return node;
            }
        }
        return html.appendElement("body");
    }

    @Override
    public HtmlDocument clone() {
        HtmlDocument clone = (HtmlDocument) super.clone();
        // The settings are cloned separately so that changing output options on the copy leaves
        // the source document's options untouched.
        clone.settings = this.settings.clone();
        return clone;
    }

    @Override
    public String nodeName() {
        return "#document";
    }

    @Override
    public String outerHtml() {
        // The document has no markup of its own, so its outer HTML is just the serialised
        // children.
        return html();
    }

    @Override
    public Element append(String html) {
        // Markup appended to the document lands inside the body, creating html and body first if
        // absent; the document itself is returned for chaining.
        this.getBody().append(html);
        return this;
    }

    public enum QuirksMode {
        noQuirks, quirks, limitedQuirks;
    }

    public static class OutputSettings implements Cloneable {
        public Entities.EscapeMode escapeMode = Entities.EscapeMode.base;
        public Charset charset = DataUtil.UTF_8;

        // Encoder for the current thread, set by prepareEncoder()
        public final ThreadLocal<CharsetEncoder> encoderThreadLocal = new ThreadLocal<>();
        public boolean prettyPrint = true;
        public int indentAmount = 1;
        public int maxPaddingWidth = 30;
        public Syntax syntax = Syntax.html;
        @Nullable
        public Entities.CoreCharset coreCharset;

        public enum Syntax {html, xml}

        @Override
        public OutputSettings clone() {
            OutputSettings clone;
            try {
                clone = (OutputSettings) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new RuntimeException(e);
            }
            // The charset and escape mode are re-resolved from their names instead of keeping the
            // references copied by super.clone().
            String name = charset.name();
            Objects.requireNonNull(clone);
            clone.charset = Charset.forName(name);
            clone.escapeMode = Entities.EscapeMode.valueOf(escapeMode.name());
            return clone;
        }

        public CharsetEncoder prepareEncoder() {
            // Each call makes a fresh encoder for the current charset and stores it for the
            // calling thread only. coreCharset is refreshed from that encoder's charset name, so
            // it tracks the most recent call on any thread.
            CharsetEncoder encoder = charset.newEncoder();
            encoderThreadLocal.set(encoder);
            coreCharset = Entities.CoreCharset.byName(encoder.charset().name());
            return encoder;
        }
    }
}
