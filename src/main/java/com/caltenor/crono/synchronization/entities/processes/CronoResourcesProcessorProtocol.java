/*
 * Callbacks for when resource processing finishes and for a long loss of reachability.
 */
package com.caltenor.crono.synchronization.entities.processes;

public interface CronoResourcesProcessorProtocol {
	
	public void onFinishProcessResources();
	
	public void warningLongTimeNoReachability();

}
