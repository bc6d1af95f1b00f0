/*
 * Builds the last-sync track from six caller-supplied strings and exposes them through getters;
 * nothing is parsed or checked, so a null argument is stored as null.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

/**
 * Track of one synchronization. All values are held as strings, as the caller passes them.
 */
public class CronoTrackCaltenorBILastSync extends CronoTrackCaltenorBI {

    public String date;
    public String schoolId;
    public String stageId;
    public String global_timestamp;
    public String source;
    public String status;

    public static CronoTrackCaltenorBILastSync cronoTrackCaltenorBILastSyncWithSchoolId(String date, String schoolId, String stageId,
                                                                                         String global_timestamp, String source, String status) {
        CronoTrackCaltenorBILastSync track = new CronoTrackCaltenorBILastSync();

        track.date = date;
        track.schoolId = schoolId;
        track.stageId = stageId;
        track.global_timestamp = global_timestamp;
        track.source = source;
        track.status = status;

        // Type 3 is this class's index in CronoTrackCaltenorManagerColletiones.TRACK_CLASSES,
        // which picks its collection and the tracks_3.json file addTrack rewrites.
        track.type = 3;
        track.typeXMLName = "last_sync";

        return track;
    }

    public String getDate() {
        return date;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getStageId() {
        return stageId;
    }

    public String getGlobal_timestamp() {
        return global_timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }
}
