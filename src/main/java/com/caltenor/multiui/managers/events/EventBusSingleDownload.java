/*
 * Event posted on the default EventBus when a single-resource download ends, carrying its outcome
 * and the resource that was involved.
 */
package com.caltenor.multiui.managers.events;

import com.caltenor.crono.entities.CronoResource;

public class EventBusSingleDownload {
    /**
     * Holds a DownloadStatus code: DS_OK_TEMP, DS_ERROR or DS_CANCELED.
     */
    public int status;

    public CronoResource actualResourceDownloading;
    public String nameOfCurrentResource;

    public EventBusSingleDownload(){}
    public EventBusSingleDownload(int _status){
        this.status = _status;
    }
    public EventBusSingleDownload(int _status, CronoResource resource, String _name){
        this.status = _status;
        this.actualResourceDownloading = resource;
        this.nameOfCurrentResource = _name;
    }

}
