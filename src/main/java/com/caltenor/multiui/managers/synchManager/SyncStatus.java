/*
 * Integer codes for a synchronization: S_ values are its main lifecycle states and SE_ values mark
 * sub-synchronization steps.
 */
package com.caltenor.multiui.managers.synchManager;

public interface SyncStatus {

    // Events to Control Synchronization
    int S_IDLE = 100;               // Start Status
    int S_CREATED = 200;            // Create Synchronisation
    int S_PROCESSING_CONFIGURATION = 300;
    int S_PROCESSING_LANGUAGES = 350;
    int S_PROCESSING_NEWS = 400;
    int S_PROCESSING_STRUCTURE = 500;
    int S_PROCESSING_CONTENT = 600;
    int S_DOWNLOADING = 700;


    int S_PROCESSING_STATS = 750;
    int S_FINISHED = 800;           // End Situacion
    int S_CANCELLED = 900;          // Cancelled


    int S_ERROR = 1000;             // Error
    int S_QUEUED = 1100;            // Enqueued case

    // Events for Subsynchronisation
    int SE_STATS = 1300;
    /**
     * The SE_ codes, from 1300 to 2200, never overlap the S_ codes, from 100 to 1100, so one int
     * can hold either kind.
     */
    int SE_CONFIGURATION = 1400;
    int SE_LANGUAGES = 1500;
    int SE_NATIONAL_NEWS = 1700;
    /**
     * Numeric order is not stage order here: international news uses 1600, below the 1700 of
     * national news.
     */
    int SE_INTERNATIONAL_NEWS = 1600;
    int SE_JSON_STRUCTURE_USERS = 1800;
    int SE_JSON_STRUCTURE_GENERAL = 1900;
    int SE_JSON_CONTENT_USERS = 2000;
    int SE_JSON_CONTENT_GENERAL = 2100;
    int SE_JSON = 2200;

}
