/*
 * Integer codes 1 to 5 for content synchronization stages: server discovery, API access, JSON
 * processing, error and finish.
 */
package com.caltenor.crono.synchronization.entities;

public class CronoSynchroContentEventStatus {

  public static final int SynchroContentDiscoveringServer = 1;
  public static final int SynchroContentAccessAPI = 2;
  public static final int SynchroContentProcessJSON = 3;
  public static final int SynchroContentErrorOcurred = 4;
  public static final int SynchroContentFinish = 5;

}
