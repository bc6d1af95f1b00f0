/*
 * Callback for reporting a single resource's download progress as a fraction.
 */
package com.caltenor.crono.synchronization;

import com.caltenor.crono.entities.CronoResource;

public interface CronoManagerSingleDownloadProtocol {
    void actualProgresss(CronoResource resource, float perCent);
}
