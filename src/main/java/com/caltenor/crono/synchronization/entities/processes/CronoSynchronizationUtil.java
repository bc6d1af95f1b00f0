/*
 * Tests whether a resource needs no download.
 */
package com.caltenor.crono.synchronization.entities.processes;

import com.caltenor.crono.entities.CronoResource;

public class CronoSynchronizationUtil {
	
	public static boolean isResourceDownloaded(CronoResource r) {
		
		// True if there is a non-empty internal path, the resource is an external link activity,
		// or there is no external location to fetch; r must not be null.
		boolean resourceDownloaded = (
			(r.getAbsoluteInternalLocation()!=null && ! r.getAbsoluteInternalLocation().isEmpty())
			|| r.isExternalLinkActivity()
			|| (r.getExternalLocation()==null || r.getExternalLocation().isEmpty()) 
		);
		
		return resourceDownloaded;
	}

}
