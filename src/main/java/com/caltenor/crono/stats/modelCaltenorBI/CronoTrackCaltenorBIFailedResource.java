/*
 * Builds the failed-resource track, copying each argument into its field unchanged and stamping it
 * with the time the track is built.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import com.caltenor.crono.core.utils.CronoUtils;

/**
 * Track of a resource or icon that could not be downloaded. Values are stored as given.
 */
public class CronoTrackCaltenorBIFailedResource extends CronoTrackCaltenorBI {

    public String resource_type;
    public String resource_url;
    public String resource_id;
    public String school_id;
    public String error_code;
    public String error_message;
    public String timestamp;

    public static CronoTrackCaltenorBIFailedResource cronoTrackCaltenorBIFailedResourceWithResourceType(String resourceType, String resourceUrl,
                                                                                                          String resourceId, String schoolId,
                                                                                                          String errorCode, String errorMessage) {
        CronoTrackCaltenorBIFailedResource track = new CronoTrackCaltenorBIFailedResource();

        track.resource_type = resourceType;
        track.resource_url = resourceUrl;
        track.resource_id = resourceId;
        track.school_id = schoolId;
        track.error_code = errorCode;
        track.error_message = errorMessage;
        // The time is taken when the track is built, not passed in by the caller.
        track.timestamp = CronoUtils.currentTimestampString();

        // Type 4 is this class's index in CronoTrackCaltenorManagerColletiones.TRACK_CLASSES, so
        // addTrack stores the track in that collection and rewrites tracks_4.json.
        track.type = 4;
        track.typeXMLName = "failed_resource";

        return track;
    }
}
