/*
 * Guesses which single-byte charset a text uses by running several sequence-model probers over the
 * same filtered bytes. handleData drops runs made only of ASCII letters, keeps each run holding a
 * high-bit byte, and passes the result to every prober still enabled. A FOUND_IT ends detection,
 * while a NOT_ME disables that one prober. getConfidence stores the highest-scoring enabled prober
 * in bestIndex, which getCharSetName reads. The constructor calls reset(), and reset() must run
 * again before the detector is reused on new text.
 */
package com.lorretec;

import java.nio.ByteBuffer;
import org.mozilla.universalchardet.prober.CharsetProber;
import org.mozilla.universalchardet.prober.HebrewProber;
import org.mozilla.universalchardet.prober.SingleByteCharsetProber;
import org.mozilla.universalchardet.prober.sequence.HebrewModel;
import org.mozilla.universalchardet.prober.sequence.Ibm855Model;
import org.mozilla.universalchardet.prober.sequence.Ibm866Model;
import org.mozilla.universalchardet.prober.sequence.Koi8rModel;
import org.mozilla.universalchardet.prober.sequence.Latin5BulgarianModel;
import org.mozilla.universalchardet.prober.sequence.Latin5Model;
import org.mozilla.universalchardet.prober.sequence.Latin7Model;
import org.mozilla.universalchardet.prober.sequence.MacCyrillicModel;
import org.mozilla.universalchardet.prober.sequence.SequenceModel;
import org.mozilla.universalchardet.prober.sequence.Win1251BulgarianModel;
import org.mozilla.universalchardet.prober.sequence.Win1251Model;
import org.mozilla.universalchardet.prober.sequence.Win1253Model;

public class CompositeDetector extends CharsetProber {

    public static final SequenceModel win1251Model = new Win1251Model();
    public static final SequenceModel koi8rModel = new Koi8rModel();
    public static final SequenceModel latin5Model = new Latin5Model();
    public static final SequenceModel macCyrillicModel = new MacCyrillicModel();
    public static final SequenceModel ibm866Model = new Ibm866Model();
    public static final SequenceModel ibm855Model = new Ibm855Model();
    public static final SequenceModel latin7Model = new Latin7Model();
    public static final SequenceModel win1253Model = new Win1253Model();
    public static final SequenceModel latin5BulgarianModel = new Latin5BulgarianModel();
    public static final SequenceModel win1251BulgarianModel = new Win1251BulgarianModel();
    public static final SequenceModel hebrewModel = new HebrewModel();

    /**
     * Indexed in parallel with enabled; index 10 is the HebrewProber that the two probers after it
     * report to.
     */
    public CharsetProber[] probers;
    /**
     * A flag turns false when its prober answers NOT_ME; disabled probers are skipped by
     * handleData and getConfidence until reset().
     */
    public boolean[] enabled;
    /**
     * -1 until handleData's FOUND_IT, a getConfidence scoring pass, or getCharSetName's fallback
     * sets it.
     */
    public int bestIndex;
    /**
     * Combined state: DETECTING until one prober answers FOUND_IT or every prober answers NOT_ME.
     */
    public ProbingState lastResult;
    public int activeCount;

    /**
     * Runs thirteen probers side by side; the last two share one definition and are
     * both linked to the paired prober at index 10.
     */
    public CompositeDetector() {

        probers = new CharsetProber[13];
        enabled = new boolean[13];

        probers[0] = new SingleByteCharsetProber(win1251Model);
        probers[1] = new SingleByteCharsetProber(koi8rModel);
        probers[2] = new SingleByteCharsetProber(latin5Model);
        probers[3] = new SingleByteCharsetProber(macCyrillicModel);
        probers[4] = new SingleByteCharsetProber(ibm866Model);
        probers[5] = new SingleByteCharsetProber(ibm855Model);
        probers[6] = new SingleByteCharsetProber(latin7Model);
        probers[7] = new SingleByteCharsetProber(win1253Model);
        probers[8] = new SingleByteCharsetProber(latin5BulgarianModel);
        probers[9] = new SingleByteCharsetProber(win1251BulgarianModel);
        HebrewProber hebrewProber = new HebrewProber();
        probers[10] = hebrewProber;

        probers[11] = new SingleByteCharsetProber(hebrewModel, false, hebrewProber);
        probers[12] = new SingleByteCharsetProber(hebrewModel, true, hebrewProber);

        hebrewProber.setModalProbers(probers[11], probers[12]);

        // Without reset every enabled flag would stay false and activeCount zero, so no prober
        // would ever receive data.
        reset();
    }

    @Override
    public String getCharSetName() {
        // When no winner is set, a scoring pass picks one; if no enabled prober scores above 0, or
        // the detector is already NOT_ME, index 0 is the fallback.
        if (bestIndex == -1){
            getConfidence();
            if (bestIndex == -1)
                bestIndex = 0;
        }
        
        return probers[bestIndex].getCharSetName();
    }

    @Override
    public float getConfidence() {
        ProbingState st = lastResult;

        if (st == ProbingState.FOUND_IT) {
            return 0.99f;
        } else if (st == ProbingState.NOT_ME) {
            return 0.01f;
        } else {
            float best = 0.0f;

            for (int i = 0; i < probers.length; i++) {
                float cf;

                if (!enabled[i])
                    continue;

                cf = probers[i].getConfidence();

                // Strict comparison keeps the earliest index on ties: scores of 0.4 at indexes 2
                // and 5 leave bestIndex at 2.
                if (best < cf) {
                    best = cf;
                    bestIndex = i;
                }
            }
            
            return best;
        }
    }

    @Override
    public ProbingState getState() {
        return lastResult;
    }

    @Override
    public ProbingState handleData(byte[] newBuf, int offset, int length) {
        // A capacity of length suffices, because each kept run gains at most one space, and that
        // space takes the place of the delimiter byte that ended it.
        ByteBuffer buf = ByteBuffer.allocate(length); 

        int end = offset + length;

        boolean highBitSeen = false;
        int prevPos = offset;

        // Example: bytes 'a','b',0xE0,0xE1,',','c','d' give 'a','b',0xE0,0xE1,' ' because the
        // first run holds high-bit bytes and keeps its letters, the comma becomes a space, and
        // "cd" is dropped.
        for (int curPos = offset; curPos < end; curPos++) {

            // if current byte is non-ASCII
            if ((newBuf[curPos] & 0x80) != 0) {
                highBitSeen = true;

                continue;
            }

            if (isNonAlphabetic(newBuf[curPos])) {

                // A run with no high-bit byte is dropped just by moving prevPos past the
                // delimiter.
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

        // A last run that reaches the end of the chunk is kept without a trailing space.
        if (highBitSeen && end > prevPos)
            buf.put(newBuf, prevPos, end - prevPos);  

        // Input with no high-bit bytes reaches no prober and leaves the state unchanged.
        if (buf.position() == 0)
            return lastResult;

        for (int i = 0; i < probers.length; i++) {
            if (!enabled[i])
                continue;

            ProbingState st = probers[i].handleData(buf.array(), 0, buf.position());

            // The first FOUND_IT returns at once, so later probers never see this chunk.
            if (st == ProbingState.FOUND_IT) {
                bestIndex = i;
                return lastResult = ProbingState.FOUND_IT;
            } else if (st == ProbingState.NOT_ME) {
                enabled[i] = false;
                activeCount--;

                if (activeCount <= 0)
                    return lastResult = ProbingState.NOT_ME;
            }
        }
        
        return lastResult;
    }

    @Override
    public void reset() {
        activeCount = 0;

        for (int i = 0; i < probers.length; i++) {
            probers[i].reset();

            enabled[i] = true;

            activeCount++;
        }

        bestIndex = -1;
        lastResult = ProbingState.DETECTING;
    }

    // Any ASCII byte other than a Latin letter ends a run.
    private static boolean isNonAlphabetic(byte b) {
        // High-bit bytes never reach this check; as signed values they are negative and would
        // otherwise count as non-alphabetic.
        return (b < 'A' || b > 'Z') && (b < 'a' || b > 'z');
    }

    @Override
    public void setOption() {
    }
}
