/*
 * Is meant to be fed one text over several handleData calls. The probing state, the state
 * machine's position and lastBytes all carry over between calls, so a character split across two
 * buffers is still scored. reset rewinds these and both analyses, and must be called before a new
 * text is probed. The charset reported is Shift_JIS.
 */
package com.lorretec;

import java.util.Arrays;
import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.contextanalysis.SJISContextAnalysis;
import org.mozilla.universalchardet.prober.distributionanalysis.SJISDistributionAnalysis;
import org.mozilla.universalchardet.prober.statemachine.CodingStateMachine;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Checks bytes against the coding state machine and scores each finished character with two
 * distribution analyses. The higher of the two scores is the confidence.
 */
public class SjisProber extends CharsetProber {
    public static final SMModel SJIS_SM_MODEL;

    static {
        // One model instance is shared by all probers; each prober builds its own
        // CodingStateMachine over it.
        SJIS_SM_MODEL = new SJISSMModel();
    }


    @Override
    public String getCharSetName() {
        return Constants.CHARSET_SHIFT_JIS;
    }

    public CodingStateMachine codingStateMachine;
    public CharsetProber.ProbingState state;
    public SJISContextAnalysis contextAnalysis;
    public SJISDistributionAnalysis distributionAnalysis;
    public byte[] lastBytes;

    public SjisProber() {
        this.codingStateMachine = new CodingStateMachine(SJIS_SM_MODEL);
        this.contextAnalysis = new SJISContextAnalysis();
        this.distributionAnalysis = new SJISDistributionAnalysis();
        // Slot 0 keeps the last byte of the previous feed. This lets a two-byte character split
        // across two calls still be scored.
        this.lastBytes = new byte[2];
        // Called last, since reset touches the state machine, both analyses and lastBytes, which
        // must all exist first.
        this.reset();
    }

    @Override
    public float getConfidence() {
        // For example, scores of 0.60 and 0.97 give a confidence of 0.97.
        return Math.max(this.contextAnalysis.getConfidence(), this.distributionAnalysis.getConfidence());
    }

    @Override
    public CharsetProber.ProbingState getState() {
        return this.state;
    }

    @Override
    public CharsetProber.ProbingState handleData(final byte[] byteBuffer, final int offset, final int len) {
        // maxPos is one past the last byte to read.
        final int maxPos = offset + len;
        int i = offset;
        while (i < maxPos) {
            // Each byte moves the state machine on. Its position is kept across calls, so a
            // character begun in one buffer can end in the next.
            final int codingState = this.codingStateMachine.nextState(byteBuffer[i]);
            // State 1 rules this encoding out and state 2 confirms it. Either one stops the loop
            // at once.
            if (codingState == 1) {
                this.state = CharsetProber.ProbingState.NOT_ME;
                break;
            }
            if (codingState == 2) {
                this.state = CharsetProber.ProbingState.FOUND_IT;
                break;
            }
            // State 0 means a character has just ended at byte i and is charLen bytes long.
            if (codingState == 0) {
                final int charLen = this.codingStateMachine.getCurrentCharLen();
                // A character that ends on the first byte began in the previous call, so it is
                // rebuilt in lastBytes. With charLen 2, the first analysis reads lastBytes[0..1];
                // with charLen 1, it reads only lastBytes[1].
                if (i == offset) {
                    this.lastBytes[1] = byteBuffer[offset];
                    this.contextAnalysis.handleOneChar(this.lastBytes, 2 - charLen, charLen);
                    this.distributionAnalysis.handleOneChar(this.lastBytes, 0, charLen);
                }
                else {
                    // Here the whole character lies in this buffer and ends at i.
                    this.contextAnalysis.handleOneChar(byteBuffer, i + 1 - charLen, charLen);
                    // The second analysis always starts one byte back, at i - 1, whatever charLen
                    // is.
                    this.distributionAnalysis.handleOneChar(byteBuffer, i - 1, charLen);
                }
            }
            ++i;
        }
        // len must be at least 1. With len 0, this reads the byte before offset.
        this.lastBytes[0] = byteBuffer[maxPos - 1];
        // Decide early once enough data has been seen and confidence is high
        if (this.state == CharsetProber.ProbingState.DETECTING && this.contextAnalysis.gotEnoughData() && this.getConfidence() > 0.95f) {
            // Only a prober that is still detecting is raised here, so a NOT_ME or FOUND_IT set by
            // the loop stays as it is; with enough data and a confidence of 0.97, the state
            // becomes FOUND_IT.
            this.state = CharsetProber.ProbingState.FOUND_IT;
        }
        // The state returned is also what getState reports and what the next call starts from.
        return this.state;
    }

    @Override
    public void reset() {
        // Rewinds the existing state machine instead of creating a new one, so its model is kept.
        this.codingStateMachine.reset();
        // DETECTING is the only state from which the early FOUND_IT check can fire.
        this.state = CharsetProber.ProbingState.DETECTING;
        this.contextAnalysis.reset();
        this.distributionAnalysis.reset();
        // Zeroing lastBytes keeps a byte of the old text out of the first character of the new
        // one.
        Arrays.fill(this.lastBytes, (byte)0);
    }

    @Override
    public void setOption() {
    }
}
