/*
 * Runs seven charset probers on the same data and reports the most confident one. handleData keeps
 * only high-bit bytes plus the ASCII byte following each, then feeds that buffer to each
 * still-active prober; NOT_ME switches a prober off, and FOUND_IT settles the whole group.
 * getConfidence scans the active probers and records the best index, which getCharSetName reads.
 * reset re-arms every prober and clears the choice.
 */
package com.lorretec;

import org.mozilla.universalchardet.prober.Big5Prober;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.EUCKRProber;
import org.mozilla.universalchardet.prober.EUCTWProber;
import org.mozilla.universalchardet.prober.GB18030Prober;

// 组合多个探测器，取置信度最高者
public class CharsetGroupProber extends CharsetProber {
    public CharsetProber.ProbingState state;
    public CharsetProber[] probers;
    /**
     * Parallel to probers: false once that prober has answered NOT_ME, so both handleData and
     * getConfidence skip it.
     */
    public boolean[] active;
    /**
     * Index of the chosen prober, or -1 when none is chosen yet; set by FOUND_IT in handleData or
     * by the highest score in getConfidence.
     */
    public int bestIndex;
    public int activeCount;

    public CharsetGroupProber() {
        probers = new CharsetProber[7];
        active = new boolean[probers.length];

        probers[0] = new UTF8Prober();
        probers[1] = new SjisProber();
        probers[2] = new EUCJPProber();
        probers[3] = new GB18030Prober();
        probers[4] = new EUCKRProber();
        probers[5] = new Big5Prober();
        probers[6] = new EUCTWProber();

        reset();
    }

    @Override
    public String getCharSetName() {
        if (bestIndex == -1) {
            // 先计算置信度以选出最佳探测器
            this.getConfidence();
            // No active prober scored above zero, so the first prober, the UTF-8 one, is used as
            // the fallback.
            if (bestIndex == -1) {
                bestIndex = 0;
            }
        }
        return probers[bestIndex].getCharSetName();
    }

    @Override
    public float getConfidence() {
        // Once the group has settled, fixed values are returned without asking the probers.
        if (state == ProbingState.FOUND_IT) {
            return 0.99f;
        }
        if (state == ProbingState.NOT_ME) {
            return 0.01f;
        }

        float bestConf = 0.0f;
        for (int i = 0; i < probers.length; i++) {
            if (!active[i]) {
                continue;
            }
            float conf = probers[i].getConfidence();
            // Strict comparison keeps the earlier prober on ties and ignores zero scores; scores
            // 0.5, 0.7, 0.7 choose index 1.
            if (bestConf < conf) {
                bestConf = conf;
                bestIndex = i;
            }
        }

        return bestConf;
    }

    @Override
    public ProbingState getState() {
        return state;
    }

    @Override
    public ProbingState handleData(byte[] inputData, int offset, int length) {
        // Sized to length because filtering can only drop bytes; realPos ends as the kept count.
        byte[] newBuf = new byte[length];
        ProbingState st = null;
        // keepNext starts at 1, so a leading ASCII byte is kept too. Example: 'a','b',0xC3,0xA9,'c','d'
        // becomes 'a',0xC3,0xA9,'c'.
        int keepNext = 1;

        // 保留高位字节及其后的第一个ASCII字节
        int realPos = 0;
        for (int i = offset, n = offset + length; i < n; i++) {
            if ((inputData[i] & 0x80) != 0) {
                newBuf[realPos++] = inputData[i];
                keepNext = 1;
            } else if (keepNext != 0) {
                newBuf[realPos++] = inputData[i];
                keepNext = 0;
            }
        }

        for (int i = 0; i < probers.length; i++) {
            if (!active[i]) {
                continue;
            }
            st = probers[i].handleData(newBuf, 0, realPos);
            // FOUND_IT stops the loop, so later probers do not see this data.
            if (st == ProbingState.FOUND_IT) {
                bestIndex = i;
                state = ProbingState.FOUND_IT;
                break;
            } else if (st == ProbingState.NOT_ME) {
                active[i] = false;
                activeCount--;
                // When the last active prober rejects the data, the whole group reports NOT_ME and
                // stops.
                if (activeCount <= 0) {
                    state = ProbingState.NOT_ME;
                    break;
                }
            }
        }

        return state;
    }

    @Override
    public void reset() {
        activeCount = 0;
        for (int i = 0; i < probers.length; i++) {
            probers[i].reset();
            active[i] = true;
            activeCount++;
        }
        bestIndex = -1;
        state = ProbingState.DETECTING;
    }

    @Override
    public void setOption() {
    }
}
