package com.lorretec;

import java.util.Arrays;

/**
 * Checks bytes against the coding state machine and scores each finished character with two
 * distribution analyses. The higher of the two scores is the confidence.
 */
public class MultiByteProber extends CharsetProber {
    public static final CodingModel UTF8_SM_MODEL;

    static {
        UTF8_SM_MODEL = new ConvolutionalCodeTables();
    }


    @Override
    public String getName() {
        return DefaultParams.NAME;
    }

    public CodingStateMachine codingStateMachine;
    public CharsetProber.ProbeState state;
    public CharDistributionAnalysis distributionAnalysis;
    public MultiByteDistributionAnalysis secondDistributionAnalysis;
    public byte[] lastBytes;

    public MultiByteProber() {
        this.codingStateMachine = new CodingStateMachine(UTF8_SM_MODEL);
        this.distributionAnalysis = new CharDistributionAnalysis();
        this.secondDistributionAnalysis = new MultiByteDistributionAnalysis();
        // Slot 0 keeps the last byte of the previous feed. This lets a two-byte character split
        // across two calls still be scored.
        this.lastBytes = new byte[2];
        this.reset();
    }

    @Override
    public float getConfidence() {
        return Math.max(this.distributionAnalysis.getConfidence(), this.secondDistributionAnalysis.getConfidence());
    }

    @Override
    public CharsetProber.ProbeState getState() {
        return this.state;
    }

    @Override
    public CharsetProber.ProbeState feed(final byte[] byteBuffer, final int offset, final int len) {
        final int maxPos = offset + len;
        int i = offset;
        while (i < maxPos) {
            final int codingState = this.codingStateMachine.nextState(byteBuffer[i]);
            // State 1 rules this encoding out and state 2 confirms it. Either one stops the loop
            // at once.
            if (codingState == 1) {
                this.state = CharsetProber.ProbeState.NOT_ME;
                break;
            }
            if (codingState == 2) {
                this.state = CharsetProber.ProbeState.FOUND_IT;
                break;
            }
            // State 0 means a character has just ended at byte i and is charLen bytes long.
            if (codingState == 0) {
                final int charLen = this.codingStateMachine.charLength;
                // A character that ends on the first byte began in the previous call, so it is
                // rebuilt in lastBytes. With charLen 2, the first analysis reads lastBytes[0..1];
                // with charLen 1, it reads only lastBytes[1].
                if (i == offset) {
                    this.lastBytes[1] = byteBuffer[offset];
                    this.distributionAnalysis.handleBytes(this.lastBytes, 2 - charLen, charLen);
                    this.secondDistributionAnalysis.handleBytes(this.lastBytes, 0, charLen);
                }
                else {
                    this.distributionAnalysis.handleBytes(byteBuffer, i + 1 - charLen, charLen);
                    // The second analysis always starts one byte back, at i - 1, whatever charLen
                    // is.
                    this.secondDistributionAnalysis.handleBytes(byteBuffer, i - 1, charLen);
                }
            }
            ++i;
        }
        // len must be at least 1. With len 0, this reads the byte before offset.
        this.lastBytes[0] = byteBuffer[maxPos - 1];
        // Decide early once enough data has been seen and confidence is high
        if (this.state == CharsetProber.ProbeState.DETECTING && this.distributionAnalysis.totalCount > 100 && this.getConfidence() > 0.95f) {
            this.state = CharsetProber.ProbeState.FOUND_IT;
        }
        return this.state;
    }

    @Override
    public void reset() {
        // Rewinds the existing state machine instead of creating a new one, so its model is kept.
        this.codingStateMachine.currentState = 0;
        this.state = CharsetProber.ProbeState.DETECTING;
        this.distributionAnalysis.reset();
        this.secondDistributionAnalysis.reset();
        Arrays.fill(this.lastBytes, (byte)0);
    }
}
