package com.lorretec;

import java.nio.ByteBuffer;

/**
 * Feeds the same filtered bytes to thirteen charset probers and reports the best-scoring one.
 */
public class CompositeDetector extends CharsetProber {

    public static final ProbeDefinition asciiProber = new AsciiProbeDefinition();
    public static final ProbeDefinition utf8Prober = new Utf8ProbeDefinition();
    public static final ProbeDefinition utf16Prober = new Utf16ProbeDefinition();
    public static final ProbeDefinition gb18030Prober = new Gb18030ProbeDefinition();
    public static final ProbeDefinition big5Prober = new Big5ProbeDefinition();
    public static final ProbeDefinition eucJpProber = new EucJpProbeDefinition();
    public static final ProbeDefinition shiftJisProber = new ShiftJisProbeDefinition();
    public static final ProbeDefinition koreanProber = new KoreanProbeDefinition();
    public static final ProbeDefinition latin1Prober = new Latin1ProbeDefinition();
    public static final ProbeDefinition hebrewProber = new HebrewProbeDefinition();
    public static final ProbeDefinition cyrillicProber = new CyrillicProbeDefinition();

    public CharsetProber[] probers;
    public boolean[] enabled;
    public int bestIndex;
    public ProbeState lastResult;
    public int activeCount;

    /**
     * Runs thirteen probers side by side; the last two share one definition and are
     * both linked to the paired prober at index 10.
     */
    public CompositeDetector() {

        probers = new CharsetProber[13];
        enabled = new boolean[13];

        probers[0] = new DefinitionProber(asciiProber);
        probers[1] = new DefinitionProber(utf8Prober);
        probers[2] = new DefinitionProber(utf16Prober);
        probers[3] = new DefinitionProber(gb18030Prober);
        probers[4] = new DefinitionProber(big5Prober);
        probers[5] = new DefinitionProber(eucJpProber);
        probers[6] = new DefinitionProber(shiftJisProber);
        probers[7] = new DefinitionProber(koreanProber);
        probers[8] = new DefinitionProber(latin1Prober);
        probers[9] = new DefinitionProber(hebrewProber);
        PairedProber set = new PairedProber();
        probers[10] = set;

        probers[11] = new DefinitionProber(cyrillicProber, false, set);
        probers[12] = new DefinitionProber(cyrillicProber, true, set);

        // The pair is linked after creation because each child already needs the PairedProber in
        // its constructor.
        set.firstProber = probers[11];
        set.secondProber = probers[12];

        reset();
    }

    @Override
    public String getName() {
        // bestIndex stays -1 until a prober reports FOUND_IT or a confidence scan runs; if every
        // enabled prober scores 0, the first prober's name is returned.
        if (bestIndex == -1){
            getConfidence();
            if (bestIndex == -1)
                bestIndex = 0;
        }
        
        return probers[bestIndex].getName();
    }

    @Override
    public float getConfidence() {
        ProbeState st = lastResult;

        // Settled states return fixed scores; only DETECTING scans the probers.
        if (st == ProbeState.FOUND_IT) {
            return 0.99f;
        } else if (st == ProbeState.NOT_ME) {
            return 0.01f;
        } else {
            float best = 0.0f;

            for (int i = 0; i < probers.length; i++) {
                float cf;

                if (!enabled[i])
                    continue;

                cf = probers[i].getConfidence();

                // Strict comparison keeps the lowest index on ties.
                if (best < cf) {
                    best = cf;
                    bestIndex = i;
                }
            }
            
            return best;
        }
    }

    @Override
    public ProbeState getState() {
        return lastResult;
    }

    @Override
    public ProbeState feed(byte[] newBuf, int offset, int length) {
        // The output never exceeds the input: each kept run gains one space but gives up its
        // delimiter, so a 10-byte input needs at most 10 bytes.
        ByteBuffer buf = ByteBuffer.allocate(length); 

        int end = offset + length;

        boolean highBitSeen = false;
        int prevPos = offset;

        // Keeps only runs holding a byte with the high bit set, cut at non-alphabetic ASCII bytes;
        // pure-ASCII runs are dropped.
        for (int curPos = offset; curPos < end; curPos++) {

            // if current byte is non-ASCII
            if ((newBuf[curPos] & 0x80) != 0) {
                highBitSeen = true;

                continue;
            }

            if (isNonAlphabetic(newBuf[curPos])) {

                // The delimiter byte is replaced by a single space so kept runs stay separated.
                if (highBitSeen && curPos > prevPos) {
                    buf.put(newBuf, prevPos, curPos - prevPos);
                    buf.put((byte)0x20);

                    prevPos = curPos + 1;
                    highBitSeen = false;
                } else {
                    prevPos = curPos + 1;
                }
            }
        }

        // A trailing high-bit run has no delimiter after it, so no space is added.
        if (highBitSeen && end > prevPos)
            buf.put(newBuf, prevPos, end - prevPos);  

        // Input with no kept runs leaves every prober and the state unchanged.
        if (buf.position() == 0)
            return lastResult;

        for (int i = 0; i < probers.length; i++) {
            if (!enabled[i])
                continue;

            ProbeState st = probers[i].feed(buf.array(), 0, buf.position());

            // The first prober in index order to claim the text wins at once; later probers skip
            // this chunk.
            if (st == ProbeState.FOUND_IT) {
                bestIndex = i;
                return lastResult = ProbeState.FOUND_IT;
            } else if (st == ProbeState.NOT_ME) {
                // A rejecting prober stays off until reset; once none is left the whole detector
                // reports NOT_ME.
                enabled[i] = false;
                activeCount--;

                if (activeCount <= 0)
                    return lastResult = ProbeState.NOT_ME;
            }
        }
        
        return lastResult;
    }

    @Override
    public void reset() {
        // Re-enables every prober and clears the winner so the detector can take new input.
        activeCount = 0;

        for (int i = 0; i < probers.length; i++) {
            probers[i].reset();

            enabled[i] = true;

            activeCount++;
        }

        bestIndex = -1;
        lastResult = ProbeState.DETECTING;
    }
}
