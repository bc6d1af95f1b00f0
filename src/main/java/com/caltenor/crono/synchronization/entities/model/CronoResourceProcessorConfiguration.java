/*
 * Holds the settings for processing resources as six boxed fields with defaults: no forced
 * downloads, one parallel download, autobalancing on, sync id 0, no iBooks and an alive timeout of
 * 10. The fields are public and also have getter and setter pairs, so they can be read or changed
 * either way. equals and hashCode compare every field by value, which makes two configurations
 * with the same settings interchangeable as map keys or set members.
 */
package com.caltenor.crono.synchronization.entities.model;

/**
 * Encapsula la informacion de los recursos a procesar
 */
public class CronoResourceProcessorConfiguration {

    /**
     * Because the fields are boxed, a setter can store null; a caller that then unboxes the value
     * into a primitive gets a NullPointerException.
     */
    public Boolean forceDownloads = false;

    public Integer maxDownloadParallel = 1;

    public Boolean enableAutobalanceParallelDownloads = true;

    public Integer syncId = 0;

    public Boolean downloadiBooks = false;

    public Integer timeoutAliveTask = 10;

    public CronoResourceProcessorConfiguration() {
    }

    public Boolean getForceDownloads() {
        return forceDownloads;
    }

    public void setForceDownloads(Boolean forceDownloads) {
        this.forceDownloads = forceDownloads;
    }

    public Integer getMaxDownloadParallel() {
        return maxDownloadParallel;
    }

    public void setMaxDownloadParallel(Integer maxDownloadParallel) {
        this.maxDownloadParallel = maxDownloadParallel;
    }

    public Boolean getEnableAutobalanceParallelDownloads() {
        return enableAutobalanceParallelDownloads;
    }

    public void setEnableAutobalanceParallelDownloads(Boolean enableAutobalanceParallelDownloads) {
        this.enableAutobalanceParallelDownloads = enableAutobalanceParallelDownloads;
    }

    public Integer getSyncId() {
        return syncId;
    }

    public void setSyncId(Integer syncId) {
        this.syncId = syncId;
    }

    public Boolean getDownloadiBooks() {
        return downloadiBooks;
    }

    public void setDownloadiBooks(Boolean downloadiBooks) {
        this.downloadiBooks = downloadiBooks;
    }

    public Integer getTimeoutAliveTask() {
        return timeoutAliveTask;
    }

    public void setTimeoutAliveTask(Integer timeoutAliveTask) {
        this.timeoutAliveTask = timeoutAliveTask;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoResourceProcessorConfiguration that = (CronoResourceProcessorConfiguration) o;

        // Each check treats two nulls as equal, and a null against a value as different; Boolean
        // and Integer equals compare values, not identity.
        if (forceDownloads != null ? !forceDownloads.equals(that.forceDownloads) : that.forceDownloads != null)
            return false;
        if (maxDownloadParallel != null ? !maxDownloadParallel.equals(that.maxDownloadParallel) : that.maxDownloadParallel != null)
            return false;
        if (enableAutobalanceParallelDownloads != null ? !enableAutobalanceParallelDownloads.equals(that.enableAutobalanceParallelDownloads) : that.enableAutobalanceParallelDownloads != null)
            return false;
        if (syncId != null ? !syncId.equals(that.syncId) : that.syncId != null) return false;
        if (downloadiBooks != null ? !downloadiBooks.equals(that.downloadiBooks) : that.downloadiBooks != null)
            return false;
        // The last field uses the same null-aware test negated, so the method returns true only
        // when timeoutAliveTask also matches.
        return !(timeoutAliveTask != null ? !timeoutAliveTask.equals(that.timeoutAliveTask) : that.timeoutAliveTask != null);

    }

    @Override
    public int hashCode() {
        // A null field adds 0, and each later field first multiplies the running result by 31.
        // With the defaults, the false forceDownloads starts at 1237 (Boolean.hashCode of false),
        // then 31 * 1237 + 1 gives 38348 for maxDownloadParallel. Later steps overflow int and
        // wrap silently, which is harmless for a hash.
        int result = forceDownloads != null ? forceDownloads.hashCode() : 0;
        result = 31 * result + (maxDownloadParallel != null ? maxDownloadParallel.hashCode() : 0);
        result = 31 * result + (enableAutobalanceParallelDownloads != null ? enableAutobalanceParallelDownloads.hashCode() : 0);
        result = 31 * result + (syncId != null ? syncId.hashCode() : 0);
        result = 31 * result + (downloadiBooks != null ? downloadiBooks.hashCode() : 0);
        result = 31 * result + (timeoutAliveTask != null ? timeoutAliveTask.hashCode() : 0);
        return result;
    }

}
