/*
 * Scores a byte stream as EUC-JP for the universalchardet detector. Each byte steps a coding state
 * machine built from the shared EUCJPSMModel table. Whenever a character completes, its bytes go
 * to both a context analyser and a character-distribution analyser, and the higher of their
 * confidences is reported. The state machine, both analysers, the carried byte and state all
 * persist across handleData calls until reset, which returns state to DETECTING.
 */
package com.lorretec;

import java.util.Arrays;
import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.contextanalysis.EUCJPContextAnalysis;
import org.mozilla.universalchardet.prober.distributionanalysis.EUCJPDistributionAnalysis;

import org.mozilla.universalchardet.prober.statemachine.CodingStateMachine;
import org.mozilla.universalchardet.prober.statemachine.EUCJPSMModel;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Tracks EUC-JP byte sequences across calls to handleData, carrying one byte between chunks so characters
 * split at a chunk boundary are still analysed.
 */
public class EUCJPProber extends CharsetProber {
    /**
     * One model object shared by the state machine of every prober instance.
     */
    public static final SMModel STATE_TABLE = new EUCJPSMModel();

    public CodingStateMachine codingStateMachine;
    /**
     * Two bytes: index 0 holds the previous chunk's last byte and index 1 receives the current
     * chunk's first byte, so a character split across chunks reaches the analysers in one buffer.
     */
    public byte[] lastBytes;

    public EUCJPContextAnalysis contextAnalyzer;
    public EUCJPDistributionAnalysis distributionAnalyzer;
    public CharsetProber.ProbingState state;

    public EUCJPProber() {
        this.codingStateMachine = new CodingStateMachine(STATE_TABLE);
        this.contextAnalyzer = new EUCJPContextAnalysis();
        this.distributionAnalyzer = new EUCJPDistributionAnalysis();
        this.lastBytes = new byte[2];
        // reset sets state to DETECTING, so getState never returns null on a fresh prober.
        reset();
    }

    @Override
    public String getCharSetName() {
        return Constants.CHARSET_EUC_JP;
    }

    /**
     * The higher of the two analysers' scores is reported.
     */
    @Override
    public float getConfidence() {
        float contextConfidence = this.contextAnalyzer.getConfidence();
        float distributionConfidence = this.distributionAnalyzer.getConfidence();
        return Math.max(contextConfidence, distributionConfidence);
    }

    @Override
    public CharsetProber.ProbingState getState() {
        return this.state;
    }

    @Override
    public CharsetProber.ProbingState handleData(byte[] bytes, int offset, int length) {
        int codingState;
        // end is one past the last byte to read, so the loop covers bytes[offset] through
        // bytes[offset + length - 1].
        int end = length + offset;
        int pos = offset;
        while (true) {
            if (pos >= end) {
                break;
            }
            // State 1 means the byte cannot be valid here, 2 means it settles the answer, and 0
            // means a character has just ended.
            codingState = this.codingStateMachine.nextState(bytes[pos]);
            if (codingState == 1) {
                this.state = CharsetProber.ProbingState.NOT_ME;
                // An invalid byte stops the scan at once and the rest of the chunk is not read,
                // but lastBytes[0] is still taken from the chunk's final byte below.
                break;
            }
            if (codingState == 2) {
                this.state = CharsetProber.ProbingState.FOUND_IT;
                break;
            }
            if (codingState == 0) {
                // The length of the character that has just completed, passed to both analysers
                // together with its start.
                int charLen = this.codingStateMachine.getCurrentCharLen();
                // A character completing on the chunk's first byte began in the previous chunk, so
                // its first byte is taken from lastBytes[0].
                if (pos == offset) {
                    byte[] buffer = this.lastBytes;
                    buffer[1] = bytes[offset];
                    this.contextAnalyzer.handleOneChar(buffer, 0, charLen);
                    this.distributionAnalyzer.handleOneChar(this.lastBytes, 0, charLen);
                } else {
                    this.contextAnalyzer.handleOneChar(bytes, pos - 1, charLen);
                    this.distributionAnalyzer.handleOneChar(bytes, pos - 1, charLen);
                }
            }
            pos++;
        }
        // This byte is kept for the next call, where it becomes lastBytes[0].
        this.lastBytes[0] = bytes[end - 1];
        // The confidence check runs only while still detecting, so a NOT_ME or FOUND_IT set inside
        // the loop is never overwritten.
        if (this.state == CharsetProber.ProbingState.DETECTING) {
            // Needs more than 100 characters before a confidence above 0.95 ends detection early.
            if (this.contextAnalyzer.gotEnoughData() && getConfidence() > 0.95f) {
                this.state = CharsetProber.ProbingState.FOUND_IT;
            }
        }
        return this.state;
    }

    @Override
    public void reset() {
        // Clearing the carried byte keeps a new stream from pairing with the last one.
        this.codingStateMachine.reset();
        this.state = CharsetProber.ProbingState.DETECTING;
        this.contextAnalyzer.reset();
        this.distributionAnalyzer.reset();
        Arrays.fill(this.lastBytes, (byte) 0);
    }

    @Override
    public void setOption() {
    }
}
