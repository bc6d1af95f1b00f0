/*
 * Integer codes 1 to 7 for resource download progress, separating resources from icons and
 * covering errors, completion of all resources and cancellation.
 */
package com.caltenor.crono.synchronization.entities;

public class CronoSynchroResourcesEventStatus {

  public static final int SynchroResourceStartDownload = 1;
  public static final int SynchroIconStartDownload = 2;
  public static final int SynchroResourceDownloaded = 3;
  public static final int SynchroIconDownloaded = 4;
  public static final int SynchroResourceErrorOcurred = 5;
  public static final int SynchroAllResourcesFinish = 6;
  public static final int SynchroResourceDownloadCancel = 7;

}
