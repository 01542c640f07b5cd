package androidx.media3.extractor;

import androidx.media3.extractor.BinarySearchSeeker;

public final class TimestampSeekerHelper {
  /** Does nothing with the given seeker. */
  public static void consume(BinarySearchSeeker.TimestampSeeker timestampSeeker) {}
}
