package com.lorretec;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds a tree from tokens. The tag helpers cast this to HtmlMarkupTreeBuilder, so any other
 * subclass throws ClassCastException there.
 */
public abstract class MarkupTreeBuilder {
    public MarkupReader reader;
    public MarkupParser parser;
    public MarkupToken currentToken;
    public MarkupDocument document;
    public ArrayList<MarkupElement> stack; // the stack of open elements
    public String baseUri; // current base uri
    public MarkupSettings settings;
    public MarkupToken.StartTag startTagToken = new MarkupToken.StartTag();
    public MarkupToken.EndTag endTagToken = new MarkupToken.EndTag();
    public MarkupTokeniser tokeniser;
    public Map<String, MarkupTag> tagCache;


    /**
     * Get the current element.
     *
     * @return the top of the stack, or the document when the stack is empty
     */
    public MarkupElement currentElement() {
        int size = stack.size();
        return size > 0 ? stack.get(size-1) : document;
    }

    public boolean currentElementIs(String element) {
        // An empty stack gives false here, even though currentElement would return the document.
        if (stack.size() == 0) return false;
        MarkupElement nodeEl = currentElement();
        return nodeEl != null && nodeEl.tag.normalName.equals(element);
    }
    public boolean processStartTag(String start) {
        // the shared start tag token is reused unless it is still the current token
        MarkupToken.StartTag startT = startTagToken;
        // A fresh token is made while the shared one is still current, so its fields are not reset
        // mid-use.
        if (currentToken == startT) {
            MarkupToken.TagToken newToken =
                    new MarkupToken.StartTag();
            newToken.tagName = start;
            // Start tags are trimmed and lowercased here, while end tags use
            // MarkupSettings.normalizeName.
            newToken.normalName = StringNormalizer.lowerCase(start.trim());
            this.currentToken = newToken;
            return ((HtmlMarkupTreeBuilder) this).state.process(newToken, (HtmlMarkupTreeBuilder) this);
        } else {
            MarkupToken.StartTag start2 = startT;
            start2.resetTag();
            start2.tagName = start;
            start2.normalName = StringNormalizer.lowerCase(start.trim());
            this.currentToken = start2;
            return ((HtmlMarkupTreeBuilder) this).state.process(start2, (HtmlMarkupTreeBuilder) this);
        }
    }
    public boolean processEndTag(String end) {
        if (currentToken == endTagToken) {
            MarkupToken.TagToken newToken = new MarkupToken.EndTag();
            newToken.tagName = end;
            newToken.normalName = MarkupSettings.normalizeName(end);
            this.currentToken = newToken;
            return ((HtmlMarkupTreeBuilder) this).state.process(newToken, (HtmlMarkupTreeBuilder) this);
        } else {
            MarkupToken.TagToken endTag = endTagToken;
            endTag.resetTag();
            endTag.tagName = end;
            endTag.normalName = MarkupSettings.normalizeName(end);
            this.currentToken = endTag;
            return ((HtmlMarkupTreeBuilder) this).state.process(endTag, (HtmlMarkupTreeBuilder) this);
        }
    }

    public abstract boolean process(MarkupToken token);

    public void runTokeniser() {
        MarkupTokeniser tok = tokeniser;
        MarkupToken.TokenType eof = MarkupToken.TokenType.EOF;
        while (true) {
            // The tokeniser keeps reading until something is pending. Pending characters are
            // emitted before the pending token.
            if (!tok.emitPending) {
                tok.state.read(tok, tok.reader);
                continue;
            }
            MarkupToken token = null;
            // Builder characters take precedence over charsString. Both are cleared so the same
            // text is never emitted twice.
            if (tok.charsBuilder.length() != 0) {
                String data = tok.charsBuilder.toString();
                tok.charsBuilder.delete(0, tok.charsBuilder.length());
                MarkupToken.CharacterToken token2 = tok.charPending;
                token = token2;
                token2.data = data;
                tok.charsString = null;
            } else {
                String data2 = tok.charsString;
                if (data2 != null) {
                    MarkupToken.CharacterToken token3 = tok.charPending;
                    token3.data = data2;
                    tok.charsString = null;
                    token = token3;
                } else {
                    // emitPending is cleared only when the pending token itself is taken, so the
                    // loop returns for it after the characters.
                    tok.emitPending = false;
                    token = tok.pendingToken;
                }
            }
            process(token);
            // Tokens are reused, so each is reset after processing. Its type is read afterwards,
            // so reset must keep the type for EOF to end the loop.
            token.reset();
            if (token.type == eof) {
                return;
            }
        }
    }

    public MarkupTag getOrCreateTag(String tagName, MarkupSettings settings) {
        // Tags are cached by exact name, so the settings used at first creation apply to later
        // lookups of that name.
        MarkupTag tag = tagCache.get(tagName);
        if (tag == null) {
            tag = MarkupTag.valueOf(tagName, settings);
            tagCache.put(tagName, tag);
        }
        return tag;
    }
    public abstract boolean isSpecialTag(String tag);
}
