/*
 * Calls a synchronization screen offers: report the final status, show or hide the sync bar and
 * cancel button, set status and per-resource download text, and show a synchronizing dialog.
 */
package com.caltenor.multiui.managers.synchManager;

import android.app.Activity;

public interface SyncManagerView {

    public void finishSyncEvent(int statusId);

    public void hideDownloadInfo(int _resource);

    public void setStatusViewText(String _txt);

    public void showSyncBar();

    public void hideSyncBar();

    public void showCancelButton();

    public void hideCancelButton();

    public Activity getActivity();


    void updateDownloadInfo(String resource, String totalBytes);

    void updateDownloadInfo(String resource, int speed, long endTime, String dateText);

    void showDialogSynchronising(String text);
}
