/*
 * Progress event for the tracked resource, posted either from the download callback or with
 * DownloadInfo.getDownloaded() as its value.
 */
package com.caltenor.multiui.managers.events;

import com.caltenor.crono.entities.CronoResource;

public class EventBusSingleDownloadProgress {
    public CronoResource actualResourceDownloading;
    float percent;

    public EventBusSingleDownloadProgress(CronoResource resource, float _percent) {
        this.actualResourceDownloading = resource;
        this.percent = _percent;
    }

    public float getPercent() {
        return percent;
    }
}
