/*
 * Guesses the character set of a byte stream from chunks passed to handleData, and dataEnd then
 * settles on a best guess. The first chunk is checked for a byte-order mark. After that, each byte
 * moves the state from pure ASCII to escape-sequence ASCII or to high-byte mode, and the state
 * decides whether the escape prober or the three high-byte probers see the data. A matched mark,
 * or a prober reporting FOUND_IT, sets detected, which stops all further input; the result is read
 * from charset.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.EscCharsetProber;
import org.mozilla.universalchardet.prober.Latin1Prober;

public class CharsetDetector {

    public boolean atStart;
    public boolean detected;
    public boolean hasInput;
    public byte lastByte;
    public CharsetProber escapeProber;
    /**
     * Only moves forward: PURE_ASCII to ESC_ASCII or HIGHBYTE, and ESC_ASCII to HIGHBYTE; nothing
     * here moves it back.
     */
    public InputState state;
    /**
     * All three slots stay null until the first high byte fills them together, so dataEnd and the
     * HIGHBYTE branch of handleData can index them without null checks.
     */
    public CharsetProber[] probers;
    public String charset;

    public enum InputState {
        PURE_ASCII,
        ESC_ASCII,
        HIGHBYTE;


    }

    public CharsetDetector(DetectorOptions options) {
        this.escapeProber = null;
        // No prober exists yet; handleData creates them when they are first needed.
        this.probers = new CharsetProber[3];

        for(int i = 0; i < this.probers.length; ++i) {
            this.probers[i] = null;
        }

        // Initial detection state
        this.detected = false;
        this.atStart = true;
        this.charset = null;
        this.hasInput = false;
        this.state = InputState.PURE_ASCII;
        this.lastByte = 0;
        if(this.escapeProber != null) {
            this.escapeProber.reset();
        }

        for(int i = 0; i < this.probers.length; ++i) {
            if(this.probers[i] != null) {
                this.probers[i].reset();
            }
        }
    }


    public void dataEnd() {
        // If nothing was fed, or only empty chunks, no charset is chosen.
        if(!this.hasInput) {
            return;
        }

        if(this.charset != null) {
            this.detected = true;
            return;
        }

        if(this.state == InputState.HIGHBYTE) {
            float best = 0.0f;
            int index = 0;
            // Picks the highest confidence, and the earlier slot wins a tie. For example,
            // confidences 0.1, 0.5 and 0.3 select slot 1, and since 0.5 exceeds 0.2 its name
            // becomes charset, although detected stays false.
            for(int i = 0; i < this.probers.length; ++i) {
                float confidence = this.probers[i].getConfidence();
                if(confidence > best) {
                    best = confidence;
                    index = i;
                }
            }

            if(best > 0.2f) {
                this.charset = this.probers[index].getCharSetName();
                return;
            }


        }
    }

    public void handleData(byte[] buf, int offset, int length) {
        byte raw;
        if(this.detected) {
            return;
        }

        if(length > 0) {
            this.hasInput = true;
        }

        if(this.atStart) {
            // Cleared on the first call whatever its length, so only the first chunk is checked
            // for a mark, and only if it holds at least four bytes.
            this.atStart = false;
            // Check for a byte order mark
            if(length > 3) {
                int b0 = buf[offset] & 255;
                int b1 = buf[offset + 1] & 255;
                int b2 = buf[offset + 2] & 255;
                int b3 = buf[offset + 3] & 255;
                // The bytes are masked to 0-255 above so that they can match these cases. For
                // example, 255, 254, 0, 0 gives UTF-32LE, while 255, 254, 65, 0 falls through to
                // UTF-16LE.
                switch(b0) {
                    case 0: {
                        if(b1 == 0 && b2 == 254 && b3 == 255) {
                            this.charset = Constants.CHARSET_UTF_32BE;
                            break;
                        }

                        if(b1 == 0 && b2 == 255 && b3 == 254) {
                            this.charset = Constants.CHARSET_X_ISO_10646_UCS_4_2143;
                            break;
                        }

                        break;
                    }
                    case 239: {
                        if(b1 == 187 && b2 == 191) {
                            this.charset = Constants.CHARSET_UTF_8;
                            break;
                        }

                        break;
                    }
                    case 254: {
                        if(b1 == 255 && b2 == 0 && b3 == 0) {
                            this.charset = Constants.CHARSET_X_ISO_10646_UCS_4_3412;
                            break;
                        }

                        if(b1 == 255) {
                            this.charset = Constants.CHARSET_UTF_16BE;
                            break;
                        }

                        break;
                    }
                    case 255: {
                        if(b1 == 254 && b2 == 0 && b3 == 0) {
                            this.charset = Constants.CHARSET_UTF_32LE;
                            break;
                        }

                        if(b1 == 254) {
                            this.charset = Constants.CHARSET_UTF_16LE;
                        }

                        break;
                    }
                }

                if(this.charset != null) {
                    this.detected = true;
                    return;
                }
            }
        }

        int end = offset + length;
        for(int i = offset; i < end; ++i) {
            raw = buf[i];
            int b = raw & 0xFF;
            // Byte 0xA0 has its top bit set but takes the ASCII path. The first other such byte
            // switches the state to HIGHBYTE for good, drops any escape prober and creates all
            // three probers.
            if((raw & 0x80) != 0 && b != 0xA0) {
                if(this.state != InputState.HIGHBYTE) {
                    this.state = InputState.HIGHBYTE;
                    if(this.escapeProber != null) {
                        this.escapeProber = null;
                    }

                    if(this.probers[0] == null) {
                        this.probers[0] = new CharsetGroupProber();
                    }

                    if(this.probers[1] == null) {
                        this.probers[1] = new CompositeDetector();
                    }

                    if(this.probers[2] == null) {
                        this.probers[2] = new Latin1Prober();
                    }
                }
            }
            else {
                // Byte 27, or byte 123 right after 126, switches to escape mode. lastByte keeps
                // its value between calls and is never updated by high bytes, so that pair may
                // span two chunks.
                if(this.state == InputState.PURE_ASCII && (b == 27 || b == 123 && this.lastByte == 126)) {
                    this.state = InputState.ESC_ASCII;
                }

                this.lastByte = buf[i];
            }
        }

        // Each whole chunk goes to the escape prober or, in HIGHBYTE, to every prober in slot
        // order until one reports FOUND_IT; pure ASCII input feeds no prober.
        if(this.state == InputState.ESC_ASCII) {
            if(this.escapeProber == null) {
                this.escapeProber = new EscCharsetProber();
            }

            if(this.escapeProber.handleData(buf, offset, length) == CharsetProber.ProbingState.FOUND_IT) {
                this.detected = true;
                this.charset = this.escapeProber.getCharSetName();
            }
        }
        else {
            if(this.state != InputState.HIGHBYTE) {
                return;
            }

            for(int i = 0; i < this.probers.length; ++i) {
                if(this.probers[i].handleData(buf, offset, length) == CharsetProber.ProbingState.FOUND_IT) {
                    this.detected = true;
                    this.charset = this.probers[i].getCharSetName();
                    return;
                }


            }
        }
    }
}
