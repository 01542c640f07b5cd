/*
 * Turns a character Reader into a byte stream by encoding chars with a given charset only as bytes
 * are requested. Both read methods drain the byte buffer first and call fillByteBuffer only when
 * it is empty. That method reads more chars when the last encode underflowed, then encodes into
 * the byte buffer. endOfInput and lastResult carry state between fills.
 */
package com.lorretec;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.Objects;

public class ReaderInputStream extends InputStream {
    public CoderResult lastResult;
    public boolean endOfInput;
    public final Reader reader;
    public final CharsetEncoder encoder;
    public final CharBuffer charBuffer;
    public final ByteBuffer byteBuffer;

    public ReaderInputStream(Reader reader, Charset charset) {
        super();
        // Malformed or unmappable chars become the encoder's replacement bytes instead of
        // throwing.
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        this.reader = reader;
        this.encoder = encoder;
        // Flipping each freshly allocated buffer sets its limit to 0, so both start empty and the
        // first read triggers a fill.
        this.charBuffer = CharBuffer.allocate(1024);
        ((Buffer) this.charBuffer).flip();
        this.byteBuffer = ByteBuffer.allocate(128);
        ((Buffer) this.byteBuffer).flip();
    }

    // Reads more chars from the reader when the encoder needs input, then encodes them into the byte buffer.
    public final void fillByteBuffer() throws IOException {
        // After an overflow the byte buffer filled first, so the chars still pending are encoded
        // without reading more.
        if (!endOfInput && (lastResult == null || lastResult.isUnderflow())) {
            charBuffer.compact();
            int position = charBuffer.position();
            int read = reader.read(charBuffer.array(), position, charBuffer.remaining());
            if (read == -1) {
                endOfInput = true;
            } else {
                ((Buffer) charBuffer).position(position + read);
            }
            ((Buffer) charBuffer).flip();
        }
        byteBuffer.compact();
        // Passing endOfInput tells the encoder that no input follows once the reader is exhausted.
        this.lastResult = encoder.encode(charBuffer, byteBuffer, endOfInput);
        ((Buffer) byteBuffer).flip();
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        Objects.requireNonNull(b, "array");
        if (len < 0 || off < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException(new StringBuilder("Array Size=").append(b.length).append(", offset=").append(off).append(", length=").append(len).toString());
        }
        int total = 0;
        if (len == 0) {
            return 0;
        }
        while (len > 0) {
            if (byteBuffer.hasRemaining()) {
                int min = Math.min(byteBuffer.remaining(), len);
                byteBuffer.get(b, off, min);
                off += min;
                len -= min;
                total += min;
            } else {
                fillByteBuffer();
                // Stops only when the reader is exhausted and the fill produced no bytes;
                // otherwise it keeps filling.
                if (endOfInput && !byteBuffer.hasRemaining()) {
                    break;
                }
            }
        }
        // Returns -1 only when no bytes were copied. For example, with 5 bytes left before the
        // end, it returns 5, and the next call returns -1.
        return total == 0 && endOfInput ? -1 : total;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read() throws IOException {
        do {
            if (byteBuffer.hasRemaining()) {
                return byteBuffer.get() & 0xff;
            }
            fillByteBuffer();
        } while (!endOfInput || byteBuffer.hasRemaining());
        return -1;
    }
}
