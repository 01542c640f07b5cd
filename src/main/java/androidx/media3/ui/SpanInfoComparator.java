/*
 * Orders SpanInfo objects in descending order: a later start comes first, and equal starts fall
 * back to the opening tag, then the closing tag, both in reverse string order.
 */
package androidx.media3.ui;

import androidx.media3.ui.SpannedToHtmlConverter;

import java.util.Comparator;

public final class SpanInfoComparator implements Comparator {
    public static final SpanInfoComparator INSTANCE = new SpanInfoComparator();

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        SpanInfo spanInfo = (SpanInfo) o1;
        SpanInfo spanInfo2 = (SpanInfo) o2;
        // The arguments are swapped, so with starts 3 and 7 the span starting at 7 sorts first.
        int compare = Integer.compare(spanInfo2.start, spanInfo.start);
        if (compare == 0 && (compare = spanInfo2.openingTag.compareTo(spanInfo.openingTag)) == 0) {
            return spanInfo2.closingTag.compareTo(spanInfo.closingTag);
        }
        return compare;
    }
}
