/*
 * Observer of a synchronization: its end, and status changes with download counts.
 */
package com.caltenor.multiui.managers.synchManager;

public interface SyncListener {
    void synchroFinalized();

    void statusChanged(long status, int downLoadedTotal, int currentDownloadFiles);
}
