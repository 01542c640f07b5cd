package com.lorretec;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

public final class CommMlltFramePredicate implements Id3Decoder.FramePredicate {
    public static final CommMlltFramePredicate INSTANCE = new CommMlltFramePredicate();

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        ExtractorsFactory extractorsFactory = Mp3Extractor.FACTORY;
        // Keeps only COMM and MLLT frames; i2 to i5 are the id characters. For ID3v2.2 (i == 2)
        // ids have three characters, so the fourth is not checked.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }
}
