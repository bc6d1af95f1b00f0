/*
 * Tracks one item being downloaded, either a CronoResource or a CronoIconDownloadable, together
 * with its attempt count, start time and Progress. Identification, size and name come from
 * whichever source is set, and the resource wins if both are set. getProgress turns the Progress
 * counts into a percentage clamped to 0–100. isAliveForTimeout detects stalls: it relies on
 * lastCompletedUnitCount being updated between calls, and it keeps its own last-seen count and
 * timestamp from one call to the next. Each factory method sets only one of the two sources.
 */
package com.caltenor.crono.synchronization.entities.model;

import com.caltenor.crono.core.utils.Progress;
import com.caltenor.crono.entities.CronoResource;

import java.util.Date;
import java.util.Objects;

/**
 * Informacion del Resource en proceso de download
 */
public class CronoTaskResourceDownload {

    public CronoResource resource;
    public CronoIconDownloadable icon;
    public int numAttemps;
    public Progress progress;
    public long startTimeDownload;
    public long lastCompletedUnitCount;
    /**
     * Starts at -1 so that the first isAliveForTimeout call sees a change and starts the stall
     * timer; the only exception is when the count itself was set to -1.
     */
    private long lastCompletedUnitCountChecked = -1;
    private long lastTimeWithoutChangesChecked = 0;

    /**
     * Falls back to the icon's desirableName, and returns an empty string when neither source is
     * set.
     */
    public String getIdentification() {

        if (this.resource != null) {
            return String.valueOf(this.resource.getIdentification());
        } else if (this.icon != null) {
            return this.icon.desirableName;
        }
        return "";
    }

    /**
     * Returns 0 when neither source is set; for a resource, the size is cast to int.
     */
    public int getEstimatedSize() {

        if (this.resource != null) {
            return (int) this.resource.getSize();
        } else if (this.icon != null) {
            return this.icon.estimateSizeBytes();
        }
        return 0;
    }

    public String getNameFile() {

        if (this.resource != null) {
            return this.resource.getTitle();
        } else if (this.icon != null) {
            return this.icon.nameFile;
        }
        return "";
    }

    public static CronoTaskResourceDownload createForResource(CronoResource resource) {
        CronoTaskResourceDownload r = new CronoTaskResourceDownload();
        r.resource = resource;
        return r;
    }

    /**
     * Leaves resource null, so the getters below fall through to the icon branch.
     */
    public static CronoTaskResourceDownload createForIcon(CronoIconDownloadable icon) {
        CronoTaskResourceDownload r = new CronoTaskResourceDownload();
        r.icon = icon;
        return r;
    }

    /**
     * Calls progress directly, so a null progress throws a NullPointerException. A total of 0
     * returns 0 to avoid dividing by zero; for example, 250 of 1000 units gives 25.
     */
    public int getProgress() {
        double completed = this.progress.getCompletedUnitCount();
        double total = this.progress.getTotalUnitCount();

        if (total == 0) {
            return 0;
        }
        double percentage = completed / total * 100;
        // The int cast truncates, so 999 of 1000 gives 99. The clamps keep a completed count above
        // the total at 100 and a negative one at 0.
        return Math.min(Math.max(((int) percentage), 0), 100);
    }

    /**
     * Changes state, so it must be called once per periodic check rather than used as a query. It
     * returns false once the count has stayed unchanged for at least timeout seconds since the
     * last call that saw a change. Example with timeout 10: the count changes to 500 at t=100, and
     * a call then records 100; a call at t=105 returns true, and a call at t=110 returns false
     * because 10 >= 10.
     */
    public boolean isAliveForTimeout(int timeout) {
        boolean isAlive = true;
        // Current time in whole seconds since the epoch, truncated to int so it can be compared
        // with the stored timestamp.
        int timeStamp = (int) (new Date().getTime() / 1000);
        if (this.lastCompletedUnitCount == this.lastCompletedUnitCountChecked) {
            if (this.lastCompletedUnitCountChecked == -1) {
                this.lastTimeWithoutChangesChecked = timeStamp;
            } else if (timeStamp - this.lastTimeWithoutChangesChecked >= timeout) {
                isAlive = false;
            }
        } else {
            this.lastTimeWithoutChangesChecked = timeStamp;
        }
        // Remembers the count seen on this call, so the next call can tell whether anything moved.
        this.lastCompletedUnitCountChecked = this.lastCompletedUnitCount;
        return isAlive;
    }

    public CronoResource getResource() {
        return resource;
    }

    public void setResource(CronoResource resource) {
        this.resource = resource;
    }

    public int getNumAttemps() {
        return numAttemps;
    }

    public void setNumAttemps(int numAttemps) {
        this.numAttemps = numAttemps;
    }

    public CronoIconDownloadable getIcon() {
        return icon;
    }

    public void setIcon(CronoIconDownloadable icon) {
        this.icon = icon;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public long getStartTimeDownload() {
        return startTimeDownload;
    }

    public void setStartTimeDownload(long startTimeDownload) {
        this.startTimeDownload = startTimeDownload;
    }

    public long getLastCompletedUnitCount() {
        return lastCompletedUnitCount;
    }

    public void setLastCompletedUnitCount(long lastCompletedUnitCount) {
        this.lastCompletedUnitCount = lastCompletedUnitCount;
    }

    public long getLastCompletedUnitCountChecked() {
        return lastCompletedUnitCountChecked;
    }

    public void setLastCompletedUnitCountChecked(long lastCompletedUnitCountChecked) {
        this.lastCompletedUnitCountChecked = lastCompletedUnitCountChecked;
    }

    public long getLastTimeWithoutChangesChecked() {
        return lastTimeWithoutChangesChecked;
    }

    public void setLastTimeWithoutChangesChecked(long lastTimeWithoutChangesChecked) {
        this.lastTimeWithoutChangesChecked = lastTimeWithoutChangesChecked;
    }

    /**
     * Compares every field, including the mutable stall-tracking counters and timestamps. Two
     * downloads of the same resource are therefore unequal once their attempts or progress differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CronoTaskResourceDownload that = (CronoTaskResourceDownload) o;
        return numAttemps == that.numAttemps &&
                startTimeDownload == that.startTimeDownload &&
                lastCompletedUnitCount == that.lastCompletedUnitCount &&
                lastCompletedUnitCountChecked == that.lastCompletedUnitCountChecked &&
                lastTimeWithoutChangesChecked == that.lastTimeWithoutChangesChecked &&
                Objects.equals(resource, that.resource) &&
                Objects.equals(icon, that.icon) &&
                Objects.equals(progress, that.progress);
    }

    /**
     * Hashes the same fields that equals compares, so the hash changes whenever any of them
     * changes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(resource, icon, numAttemps, progress, startTimeDownload, lastCompletedUnitCount, lastCompletedUnitCountChecked, lastTimeWithoutChangesChecked);
    }
}
