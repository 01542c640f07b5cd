/*
 * Represents a qualified name made of a namespace URI, a local part and a prefix, storing a null
 * namespace or prefix as an empty string. valueOf parses the {namespace}local text that toString
 * writes. Equality and hashing use only the namespace and local part, so names that differ only in
 * prefix compare equal.
 */
package com.lorretec;

import java.io.Serializable;

public class QName implements Serializable
{
    private String namespaceURI;
    private String localPart;
    private String prefix;

    public QName(final String localPart) {
        this("", localPart);
    }

    public QName(final String namespaceURI, final String localPart) {
        this(namespaceURI, localPart, "");
    }

    public QName(final String namespaceURI, final String localPart, final String prefix) {
        // Only null is checked, so a directly passed local part may still be empty.
        if (localPart == null) {
            throw new IllegalArgumentException("Local part not allowed to be null");
        }
        final String nonNullPrefix = (prefix != null) ? prefix : "";
        this.namespaceURI = ((namespaceURI != null) ? namespaceURI : "");
        this.localPart = localPart;
        this.prefix = nonNullPrefix;
    }

    public static QName valueOf(String literal) {
        if (literal == null || literal.equals("")) {
            throw new IllegalArgumentException("invalid QName literal");
        }
        // A leading brace marks the namespace form. For example, "{urn:a}item" yields namespace
        // "urn:a" and local part "item", while a plain "item" yields an empty namespace.
        if (literal.charAt(0) == '{') {
            final int index = literal.indexOf('}');
            if (index == -1) {
                throw new IllegalArgumentException("invalid QName literal");
            }
            // A closing brace as the last character, as in "{urn:a}", would leave an empty local
            // part, so the literal is rejected.
            if (index == literal.length() - 1) {
                throw new IllegalArgumentException("invalid QName literal");
            }
            return new QName(literal.substring(1, index), literal.substring(index + 1));
        }
        else {
            return new QName(literal);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equal = false;
        if (o == null) {
            return false;
        }
        if (!(o instanceof QName)) {
            return false;
        }
        final QName qName = (QName)o;
        if (this.localPart.equals(qName.localPart) && this.namespaceURI.equals(qName.namespaceURI)) {
            equal = true;
        }
        return equal;
    }

    public String getLocalPart() {
        return this.localPart;
    }

    public String getNamespaceURI() {
        return this.namespaceURI;
    }

    public String getPrefix() {
        return this.prefix;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes stays consistent with equals, because the prefix is left out of
        // both.
        return this.namespaceURI.hashCode() ^ this.localPart.hashCode();
    }

    @Override
    public String toString() {
        String result;
        // With an empty namespace only the local part is printed, and valueOf reads that text back
        // to an equal name.
        if (this.namespaceURI.equals("")) {
            result = this.localPart;
        }
        else {
            result = "{" + this.namespaceURI + "}" + this.localPart;
        }
        return result;
    }
}
