// Stand-in for TrackSelectionView's private TrackInfo: one track of a group, whose format
// TrackFormatComparator orders by.
package androidx.media3.ui;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;

public final class TrackInfo {
    public final Tracks.Group trackGroup;
    public final int trackIndex;

    public TrackInfo(Tracks.Group trackGroup, int trackIndex) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }

    public Format getFormat() {
        return trackGroup.getTrackFormat(trackIndex);
    }
}
