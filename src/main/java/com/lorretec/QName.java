package com.lorretec;

import java.io.Serializable;

public class QName implements Serializable
{
    private String namespaceURI;
    private String localPart;
    private String prefix;

    public QName(final String s) {
        this("", s);
    }

    public QName(final String s, final String s2) {
        this(s, s2, "");
    }

    public QName(final String namespaceURI, final String localPart, final String prefix) {
        if (localPart == null) {
            throw new IllegalArgumentException("Local part not allowed to be null");
        }
        final String s = (prefix != null) ? prefix : "";
        this.namespaceURI = ((namespaceURI != null) ? namespaceURI : "");
        this.localPart = localPart;
        this.prefix = s;
    }

    public static QName valueOf(String s) {
        if (s == null || s.equals("")) {
            throw new IllegalArgumentException("invalid QName literal");
        }
        if (s.charAt(0) == '{') {
            final int index = s.indexOf(125);
            if (index == -1) {
                throw new IllegalArgumentException("invalid QName literal");
            }
            if (index == s.length() - 1) {
                throw new IllegalArgumentException("invalid QName literal");
            }
            return new QName(s.substring(1, index), s.substring(index + 1));
        }
        else {
            return new QName(s);
        }
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            return false;
        }
        if (!(o instanceof QName)) {
            return false;
        }
        final QName qName = (QName)o;
        if (this.localPart.equals(qName.localPart) && this.namespaceURI.equals(qName.namespaceURI)) {
            b = true;
        }
        return b;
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
        return this.namespaceURI.hashCode() ^ this.localPart.hashCode();
    }

    @Override
    public String toString() {
        String s;
        if (this.namespaceURI.equals("")) {
            s = this.localPart;
        }
        else {
            s = "{" + this.namespaceURI + "}" + this.localPart;
        }
        return s;
    }
}
