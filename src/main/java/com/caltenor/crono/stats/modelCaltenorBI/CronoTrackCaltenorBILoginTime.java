package com.caltenor.crono.stats.modelCaltenorBI;

import com.caltenor.crono.core.utils.CronoUtils;

/**
 * Track of one login of the current user: value is the login time (epoch ms as digits),
 * timestamp_logout the logout time in epoch seconds, "0" while the login is open. A logout track
 * carries its time in both; CronoTrackCaltenorManagerColletiones closes the user's open login with
 * it.
 */
public class CronoTrackCaltenorBILoginTime extends CronoTrackCaltenorBI {

    public String colegio_nivel_ciclo_id;
    public String rol_id;
    public String user_id;
    public String value;
    public String timestamp_logout;

    public static CronoTrackCaltenorBILoginTime cronoTrackCaltenorBILoginTime() {
        CronoTrackCaltenorBILoginTime track = newTrackForCurrentUser();
        track.timestamp_logout = "0";
        return track;
    }

    public static CronoTrackCaltenorBILoginTime cronoTrackCaltenorBILogoutTime() {
        CronoTrackCaltenorBILoginTime track = newTrackForCurrentUser();
        track.timestamp_logout = track.value.substring(0, 10);
        return track;
    }

    private static CronoTrackCaltenorBILoginTime newTrackForCurrentUser() {
        CronoTrackCaltenorBILoginTime track = new CronoTrackCaltenorBILoginTime();

        track.colegio_nivel_ciclo_id = CronoTrackCaltenorBI.currentColegioNivelCicloId();
        track.rol_id = CronoTrackCaltenorBI.currentRolId();
        track.user_id = CronoTrackCaltenorBI.currentUserId();
        track.value = CronoUtils.currentTimestampString();

        track.type = 0;
        track.typeXMLName = "login_time";

        return track;
    }

    public String getColegio_nivel_ciclo_id() {
        return colegio_nivel_ciclo_id;
    }

    public String getRol_id() {
        return rol_id;
    }
}
