/*
 * Models a DTD NOTATION declaration and writes it as markup, choosing PUBLIC or SYSTEM from which
 * identifiers are set.
 */
package com.lorretec;

import java.io.IOException;
import java.io.Writer;

/**
 * DTD 的 NOTATION 声明
 **/
public class Notation extends AbstractWritable implements XmlEvent {
    public final String name;
    public final String publicId;
    public final String systemId;

    public Notation(String name, String publicId, String systemId) {
        super(14);
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
    }

    @Override
    public void writeTo(Writer writer) throws IOException {
        // With name n, publicId p and systemId s it writes <!NOTATION n PUBLIC "p" "s">; with only
        // s it writes <!NOTATION n SYSTEM "s">; with neither it writes <!NOTATION n>.
        writer.write("<!NOTATION ");
        writer.write(this.name);
        if (this.publicId != null) {
            writer.write(" PUBLIC \"");
            writer.write(this.publicId);
            writer.write(34);
        } else if (this.systemId != null) {
            writer.write(" SYSTEM");
        }

        if (this.systemId != null) {
            writer.write(" \"");
            writer.write(this.systemId);
            writer.write(34);
        }

        writer.write(62);
    }
}
