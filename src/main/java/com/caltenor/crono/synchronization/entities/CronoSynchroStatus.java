/*
 * Integer status codes for a whole synchronization, from idle and queued through content,
 * peripheral and resource processing to finished, cancelled or failed outcomes.
 */
package com.caltenor.crono.synchronization.entities;

public class CronoSynchroStatus {

    public static final int IDLE = 100;
    public static final int INIT = 200;
    public static final int PROCESSING_CONTENT = 600;
    /**
     * All values are distinct but not ordered by stage, e.g. PROCESSING_PERIPHERALS is 310 while
     * PROCESSING_CONTENT is 600, so test them by equality rather than by magnitude.
     */
    public static final int PROCESSING_PERIPHERALS = 310;
    public static final int START_DOWNLOAD_RESOURCES = 700;
    public static final int DOWNLOADING_RESOURCES = 702;
    public static final int LONG_TIME_NO_REACHABILITY = 705;  /** Tiempo de espera sin conexion es muy largo */
    public static final int PROCESSING_RESOURCE_PROGRESS = 650;
    public static final int SPACE_IS_NOT_ENOUGH = 675;
    public static final int TRYING_RELEASE_SPACE = 680;
    public static final int FINISH_DOWNLOAD_RESOURCES = 710;
    public static final int NO_RESOURCES_TO_DOWNLOAD = 720;
    public static final int PROCESSING_STATS = 750;
    public static final int FINISHED_OK = 800;
    public static final int FINISHED_OK_DOWNLOAD_RESOURCE_FALSE = 9999;
    public static final int UPLOAD_OK = 850;
    public static final int CANCELLED = 900;
    public static final int CANCELLED_NO_SPACE_LEFT = 950;
    public static final int FINISHED_WITH_ERRORS = 1000;
    public static final int QUEUED = 1100;
}
