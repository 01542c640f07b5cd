// Stand-in for SpannedToHtmlConverter's private SpanInfo: a span's start and its HTML tags, which
// SpanInfoComparator orders by.
package androidx.media3.ui;

public final class SpanInfo {
    public final int start;
    public final String openingTag;
    public final String closingTag;

    public SpanInfo(int start, String openingTag, String closingTag) {
        this.start = start;
        this.openingTag = openingTag;
        this.closingTag = closingTag;
    }
}
