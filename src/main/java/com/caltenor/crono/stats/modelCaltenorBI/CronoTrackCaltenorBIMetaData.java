package com.caltenor.crono.stats.modelCaltenorBI;

import com.caltenor.crono.core.utils.CronoUtils;

/**
 * Stored after each successful upload; its timestamp (epoch ms as digits) is the last send that
 * CronoTrackCaltenorManagerColletiones.lastSynchro reports. Not itself a stat to send.
 */
public class CronoTrackCaltenorBIMetaData extends CronoTrackCaltenorBI {

    public String timestamp;

    public static CronoTrackCaltenorBIMetaData cronoTrackCaltenorBIMetaData() {
        CronoTrackCaltenorBIMetaData track = new CronoTrackCaltenorBIMetaData();

        track.timestamp = CronoUtils.currentTimestampString();

        track.type = 6;
        track.typeXMLName = "metadata";

        return track;
    }
}
