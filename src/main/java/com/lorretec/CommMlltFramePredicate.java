package com.lorretec;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

public final class CommMlltFramePredicate implements Id3Decoder.FramePredicate {
    public static final CommMlltFramePredicate INSTANCE = new CommMlltFramePredicate();

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Keeps only COMM and MLLT frames; id0 to id3 are the id characters. For ID3v2.2 (majorVersion == 2)
        // ids have three characters, so the fourth is not checked.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }
}
