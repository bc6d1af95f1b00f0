/*
 * Single-method callback through which a finished synchronization reports its final integer
 * status.
 */
package com.caltenor.crono.synchronization.entities;

public interface CronoSynchronizationProtocol {

  public void onFinishSynchronizationWithStatus(int status);

}
