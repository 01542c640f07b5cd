/*
 * Value record of one named timed step: when it started and ended, and whether it was called on
 * and waited for on the main thread. equals, hashCode and toString cover all five fields, so two
 * records are equal only when every field matches.
 */
package com.lorretec;

public final class CostTimesModel {
    public final boolean callOnMainThread;
    /**
     * The only mutable field; changing it after a record has been put in a hash-based collection
     * changes its hashCode.
     */
    public long endTime;
    public final String name;
    public final long startTime;
    public final boolean waitOnMainThread;

    public CostTimesModel(String name, boolean callOnMainThread, boolean waitOnMainThread, long startTime, long endTime, int mask) {
        KotlinIntrinsics.checkNotNullParameter(name, "name");
        // Bit 16 of mask discards the passed endTime. A mask of 16 stores 0 whatever endTime was,
        // while a mask of 0 stores endTime as given; no other bit has any effect.
        endTime = (mask & 16) != 0 ? 0L : endTime;
        this.name = name;
        this.callOnMainThread = callOnMainThread;
        this.waitOnMainThread = waitOnMainThread;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CostTimesModel) {
            CostTimesModel costTimesModel = (CostTimesModel) obj;
            if (KotlinIntrinsics.areEqual(this.name, costTimesModel.name) && this.callOnMainThread == costTimesModel.callOnMainThread && this.waitOnMainThread == costTimesModel.waitOnMainThread && this.startTime == costTimesModel.startTime && this.endTime == costTimesModel.endTime) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        int result = (hashCode + (this.callOnMainThread ? 1 : 0)) * 31;
        int waitHash = this.waitOnMainThread ? 1 : 0;
        long start = this.startTime;
        long end = this.endTime;
        // Each long is folded to an int by XORing its high and low halves; for example, startTime
        // 4294967297 has high half 1 and low half 1, so it contributes 0.
        return ((((result + waitHash) * 31) + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (end ^ (end >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CostTimesModel(name=");
        builder.append(this.name);
        builder.append(", callOnMainThread=");
        builder.append(this.callOnMainThread);
        builder.append(", waitOnMainThread=");
        builder.append(this.waitOnMainThread);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        return builder.append(this.endTime).append(")").toString();
    }
}
