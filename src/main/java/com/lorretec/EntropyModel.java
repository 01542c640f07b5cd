/*
 * Abstract model that counts sampled indices and tallies those whose threshold is below 512. It
 * turns the low-to-rest ratio into an estimate clamped between 0.01 and 0.99, and subclasses
 * supply computeIndex.
 */
package com.lorretec;

public abstract class EntropyModel {
    private static final int FREQ_UNIT = 512;
    private static final int MAX_STATS = 1024;

    public int[] thresholds;

    public float scale;

    public int lowCount;
    public int totalCount;

    public EntropyModel() { reset(); }

    public float estimateRatio() {
        if (totalCount <= 0 || lowCount <= 4) return 0.01F;
        // Example: with scale 1, 30 low out of 40 total gives 30 / 10 = 3, which is clamped to
        // 0.99.
        return totalCount == lowCount ? 0.99F : Math.min(0.99F, scale * (float) lowCount / (float) (totalCount - lowCount));
    }

    public boolean isSaturated() { return totalCount > MAX_STATS; }

    public abstract int computeIndex(byte[] d, int i);

    public void update(byte[] d, int i, int bpo) {
        int idx = (bpo == 2) ? computeIndex(d, i) : -1;
        if (idx >= 0) {
            totalCount++;
            if (idx < thresholds.length && FREQ_UNIT > thresholds[idx]) lowCount++;
        }
    }

    public void reset() { lowCount = totalCount = 0; }
}
