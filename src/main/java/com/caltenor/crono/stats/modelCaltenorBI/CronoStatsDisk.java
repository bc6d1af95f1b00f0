/*
 * Serializable record of three size figures: total disk space, free disk space and the size of a
 * resource. Boxed Long fields allow null for a figure that is not reported, and this class does
 * not fix a unit.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import java.io.Serializable;

public class CronoStatsDisk implements Serializable {
    public Long diskTotalSpace;
    public Long diskFreeSpace;
    public Long resourceSize;
    
    public Long getDiskTotalSpace() {
        return diskTotalSpace;
    }
    public void setDiskTotalSpace(Long diskTotalSpace) {
        this.diskTotalSpace = diskTotalSpace;
    }
    public Long getDiskFreeSpace() {
        return diskFreeSpace;
    }
    public void setDiskFreeSpace(Long diskFreeSpace) {
        this.diskFreeSpace = diskFreeSpace;
    }
    public Long getResourceSize() {
        return resourceSize;
    }
    public void setResourceSize(Long resourceSize) {
        this.resourceSize = resourceSize;
    }

}
