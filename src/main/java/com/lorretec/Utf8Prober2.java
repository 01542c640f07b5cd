package com.lorretec;

public class Utf8Prober2 extends CharsetProber {
    public static final CodingModel stateMachineModel = new CodeTableHolder();
    public CodingStateMachine codingStateMachine = new CodingStateMachine(stateMachineModel);
    public int multiByteCount = 0;
    public ProbeState state;

    public Utf8Prober2() {
        reset();
    }

    @Override
    public String getName() {
        return CharsetNames.UTF8;
    }

    @Override
    public float getConfidence() {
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
    public ProbeState getState() {
        return this.state;
    }

    @Override
    public ProbeState feed(byte[] bArr, int i, int i2) {
        int i3 = i + i2;
        while (i < i3) {
            int nextState = this.codingStateMachine.nextState(bArr[i]);
            if (nextState == 1) {
                this.state = ProbeState.NOT_ME;
                break;
            } else if (nextState == 2) {
                this.state = ProbeState.FOUND_IT;
                break;
            } else {
                if (nextState == 0 && this.codingStateMachine.currentCharLen >= 2) {
                    this.multiByteCount++;
                }
                i++;
            }
        }
        ProbeState probeState = this.state;
        ProbeState probeState2 = ProbeState.DETECTING;
        if (probeState == probeState2) {
            if (getConfidence() > 0.95f) {
                this.state = ProbeState.FOUND_IT;
            }
        }
        return this.state;
    }

    @Override
    public void reset() {
        this.codingStateMachine.currentState = 0;
        this.multiByteCount = 0;
        this.state = ProbeState.DETECTING;
    }
}
