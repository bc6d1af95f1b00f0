/*
 * Integer codes 1 to 5 for peripheral synchronization stages: server discovery, peripherals API
 * access, file download start, error and finish.
 */
package com.caltenor.crono.synchronization.entities;

public class CronoSynchroPeripheralsEventStatus {

  public static final int SynchroPeripheralsDiscoveringServer = 1;
  public static final int SynchroPeripheralsAccessPeripheralsAPI = 2;
  public static final int SynchroPeripheralsStartDownloadingFiles = 3;
  public static final int SynchroPeripheralsErrorOcurred = 4;
  public static final int SynchroPeripheralsFinish = 5;

}
