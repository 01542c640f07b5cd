package androidx.media3.ui;

import androidx.media3.ui.TrackSelectionView;

import java.util.Comparator;

/**
 * Orders track entries by their formats through the wrapped comparator; both arguments must be
 * TrackInfo instances.
 */
public final /* synthetic */ class TrackFormatComparator implements Comparator {
    public final /* synthetic */ Comparator delegate;

    public /* synthetic */ TrackFormatComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return this.delegate.compare(((TrackInfo) o1).getFormat(), ((TrackInfo) o2).getFormat());
    }
}
