/*
 * Comparator for Cea708CueInfo that swaps the operands given to Integer.compare, which yields
 * descending priority order. Equal priorities return zero, and the single stateless INSTANCE can
 * be shared.
 */
package androidx.media3.extractor.text.cea;

import androidx.media3.extractor.text.cea.Cea708Decoder;

import java.util.Comparator;

public final class Cea708PriorityComparator implements Comparator {
    public static final Cea708PriorityComparator INSTANCE = new Cea708PriorityComparator();

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // Higher priority sorts first
        return Integer.compare(((Cea708CueInfo) o2).priority, ((Cea708CueInfo) o1).priority);
    }
}
