package com.caltenor.crono.stats.modelCaltenorBI;

import java.io.Serializable;

/**
 * The "lastSync" block of the upload. The fields stay null (and are written as null) when no
 * synchronization was tracked; only the two file counts are always set.
 */
public class CronoStatsLastSync implements Serializable {

    public Long date;
    public Integer schoolID;
    public Integer stageId;
    public Long globalTimestamp;
    public Integer source;
    public Integer status;
    public Integer downloadedFiles;
    public Integer pendingFiles;
}
