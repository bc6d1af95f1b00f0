/*
 * Callback through which the peripherals processor reports a finished run, its error and package
 * identifier.
 */
package com.caltenor.crono.synchronization.entities.processes;

import com.caltenor.crono.entities.CronoError;

public interface CronoPeripheralsProcessorProtocol {

	void onFinishProcessPeripherals(CronoError error, String identifier);
}
