package com.caltenor.crono.core.utils;

/**
 * Units done out of a total, e.g. bytes of a download (total -1 when unknown).
 */
public class Progress {

    private final long completedUnitCount;
    private final long totalUnitCount;

    public Progress(long completedUnitCount, long totalUnitCount) {
        this.completedUnitCount = completedUnitCount;
        this.totalUnitCount = totalUnitCount;
    }

    public long getCompletedUnitCount() {
        return completedUnitCount;
    }

    public long getTotalUnitCount() {
        return totalUnitCount;
    }
}
