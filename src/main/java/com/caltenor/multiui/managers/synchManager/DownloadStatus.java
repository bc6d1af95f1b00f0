/*
 * Download outcome codes, compared with synchronization event statuses and carried in
 * EventBusSingleDownload.
 */
package com.caltenor.multiui.managers.synchManager;

public interface DownloadStatus {
    int DS_ERROR = 0;
    int DS_START = 1;
    int DS_OK = 2;
    int DS_OK_TEMP = 3;
    int DS_CANCELED = 4;
}
