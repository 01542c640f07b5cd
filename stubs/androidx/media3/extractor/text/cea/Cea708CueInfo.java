// Stand-in for Cea708Decoder's private Cea708CueInfo: the window priority that
// Cea708PriorityComparator orders by.
package androidx.media3.extractor.text.cea;

public final class Cea708CueInfo {
    public final int priority;

    public Cea708CueInfo(int priority) {
        this.priority = priority;
    }
}
