/*
 * Holds the settings for one resource-processing run as a mutable bean: whether downloads are
 * forced, how many downloads may run in parallel and whether that count is auto-balanced, the sync
 * id of the run, whether iBooks content is downloaded, and an alive-task timeout. Every field has
 * a default, so a new instance can be used without calling any setter. equals, hashCode and
 * toString all cover the same six fields.
 */
package com.caltenor.crono.synchronization.entities.processes;

public class CronoResourcesProcessorConfiguration {
	
	private boolean forceDownloads=false;
	private int maxDownloadParallel=1;		//DEFAULT
	private boolean enableAutobalanceParallelDownloads=true;
	private int syncId=0;
	private boolean downloadiBooks=false;
    /**
     * Defaults to 10; this class does not set its unit.
     */
    private int timeoutAliveTask=10;
	
	public boolean isForceDownloads() {
		return forceDownloads;
	}
	public void setForceDownloads(boolean forceDownloads) {
		this.forceDownloads = forceDownloads;
	}
	public int getMaxDownloadParallel() {
		return maxDownloadParallel;
	}
	public void setMaxDownloadParallel(int maxDownloadParallel) {
		this.maxDownloadParallel = maxDownloadParallel;
	}
	public boolean isEnableAutobalanceParallelDownloads() {
		return enableAutobalanceParallelDownloads;
	}
	public void setEnableAutobalanceParallelDownloads(
			boolean enableAutobalanceParallelDownloads) {
		this.enableAutobalanceParallelDownloads = enableAutobalanceParallelDownloads;
	}
	public int getSyncId() {
		return syncId;
	}
	public void setSyncId(int syncId) {
		this.syncId = syncId;
	}
	public boolean isDownloadiBooks() {
		return downloadiBooks;
	}
	public void setDownloadiBooks(boolean downloadiBooks) {
		this.downloadiBooks = downloadiBooks;
	}
	
    public int getTimeoutAliveTask() {
        return timeoutAliveTask;
    }

    public void setTimeoutAliveTask(int timeoutAliveTask) {
        this.timeoutAliveTask = timeoutAliveTask;
    }
	
	/**
	 * Two configurations are equal only when all six fields match, and because getClass is
	 * compared, a subclass instance never equals a base instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CronoResourcesProcessorConfiguration that = (CronoResourcesProcessorConfiguration) o;

		if (forceDownloads != that.forceDownloads) return false;
		if (maxDownloadParallel != that.maxDownloadParallel) return false;
		if (enableAutobalanceParallelDownloads != that.enableAutobalanceParallelDownloads) return false;
		if (syncId != that.syncId) return false;
		if (downloadiBooks != that.downloadiBooks) return false;
		return timeoutAliveTask == that.timeoutAliveTask;

	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31, with booleans counted as 1 or
		// 0; for the defaults the running value goes 0, 1, 32, 992, 30752 and ends at 953322.
		int result = (forceDownloads ? 1 : 0);
		result = 31 * result + maxDownloadParallel;
		result = 31 * result + (enableAutobalanceParallelDownloads ? 1 : 0);
		result = 31 * result + syncId;
		result = 31 * result + (downloadiBooks ? 1 : 0);
		result = 31 * result + timeoutAliveTask;
		return result;
	}

	@Override
	public String toString() {
		return "CronoResourcesProcessorConfiguration{" +
				"forceDownloads=" + forceDownloads +
				", maxDownloadParallel=" + maxDownloadParallel +
				", enableAutobalanceParallelDownloads=" + enableAutobalanceParallelDownloads +
				", syncId=" + syncId +
				", downloadiBooks=" + downloadiBooks +
				", timeoutAliveTask=" + timeoutAliveTask +
				'}';
	}
}
