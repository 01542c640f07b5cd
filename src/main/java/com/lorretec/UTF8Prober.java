/*
 * Detects UTF-8 by passing each byte through a coding state machine built from a shared UTF-8
 * model and counting completed multi-byte characters. handleData stops on state 1 (NOT_ME) or
 * state 2 (FOUND_IT), and otherwise turns to FOUND_IT once the count pushes confidence above 0.95.
 * reset restores the machine, count and state before reuse.
 */
package com.lorretec;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.statemachine.CodingStateMachine;
import org.mozilla.universalchardet.prober.statemachine.SMModel;
import org.mozilla.universalchardet.prober.statemachine.UTF8SMModel;

public class UTF8Prober extends CharsetProber {
    public static final SMModel stateMachineModel = new UTF8SMModel();
    public CodingStateMachine codingStateMachine = new CodingStateMachine(stateMachineModel);
    public int multiByteCount = 0;
    public ProbingState state;

    public UTF8Prober() {
        reset();
    }

    @Override
    public String getCharSetName() {
        return Constants.CHARSET_UTF_8;
    }

    @Override
    public float getConfidence() {
        // Each multi-byte character halves the doubt: three give 1 - 0.99*0.125 ≈ 0.876, and six
        // or more return a flat 0.99.
        float unlikely = 0.99f;
        if (this.multiByteCount < 6) {
            for (int i = 0; i < this.multiByteCount; i++) {
                unlikely *= 0.5f;
            }
            return 1.0f - unlikely;
        }
        return 0.99f;
    }

    @Override
    public ProbingState getState() {
        return this.state;
    }

    @Override
    public ProbingState handleData(byte[] buf, int offset, int length) {
        int end = offset + length;
        while (offset < end) {
            int nextState = this.codingStateMachine.nextState(buf[offset]);
            if (nextState == 1) {
                this.state = ProbingState.NOT_ME;
                break;
            } else if (nextState == 2) {
                this.state = ProbingState.FOUND_IT;
                break;
            } else {
                // Only a completed sequence of two or more bytes counts, so single-byte characters
                // add nothing.
                if (nextState == 0 && this.codingStateMachine.getCurrentCharLen() >= 2) {
                    this.multiByteCount++;
                }
                offset++;
            }
        }
        // Five multi-byte characters give about 0.969 and finish early, while four give about
        // 0.938.
        if (this.state == ProbingState.DETECTING) {
            if (getConfidence() > 0.95f) {
                this.state = ProbingState.FOUND_IT;
            }
        }
        return this.state;
    }

    @Override
    public void reset() {
        this.codingStateMachine.reset();
        this.multiByteCount = 0;
        this.state = ProbingState.DETECTING;
    }

    @Override
    public void setOption() {
    }
}
