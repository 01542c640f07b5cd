/*
 * Orders TrackInfo objects by passing their formats to a wrapped comparator, so any format
 * ordering can sort track entries.
 */
package androidx.media3.ui;

import androidx.media3.ui.TrackSelectionView;

import java.util.Comparator;

public final class TrackFormatComparator implements Comparator {
    public final Comparator delegate;

    public TrackFormatComparator(Comparator delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be TrackInfo, or the casts throw ClassCastException.
        return this.delegate.compare(((TrackInfo) obj).getFormat(), ((TrackInfo) obj2).getFormat());
    }
}
