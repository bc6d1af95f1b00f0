package com.caltenor.crono.stats.modelCaltenorBI;

import java.io.Serializable;

/**
 * The "common" block of the upload: device, app and disk figures and the last synchronization.
 */
public class CronoStatsCommon implements Serializable {

    public Long date;
    public String source;
    public String udid;
    public String os;
    public String osVersion;
    public String appVersion;
    public String ecaVersion;
    public long registeredUsers;
    public String appName;
    public CronoStatsDisk disk;
    public CronoStatsLastSync lastSync;

    public void setDate(long date) {
        this.date = date;
    }
}
