/*
 * Both lists are created once and are final. The getters return the live lists, not copies, and
 * the add methods append in call order, keeping duplicates.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of the playing media, as TrackSelectionHelper lists them: its audio tracks and its
 * text (internal subtitle) tracks.
 */
public class TrackList {
    public final List<TrackOption> audio = new ArrayList<>();
    public final List<TrackOption> subtitle = new ArrayList<>();

    public List<TrackOption> getAudio() {
        return audio;
    }

    public List<TrackOption> getSubtitle() {
        return subtitle;
    }

    public void addAudio(TrackOption option) {
        audio.add(option);
    }

    public void addSubtitle(TrackOption option) {
        subtitle.add(option);
    }
}
