/*
 * Serializable holder for an array of CronoCommonStatsContentAccess records.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import java.io.Serializable;

public class CronoStatsContentAccess implements Serializable {

    public CronoCommonStatsContentAccess[] commonContent;

    /**
     * The accessor pair is named common while the field is commonContent.
     */
    public CronoCommonStatsContentAccess[] getCommon() {
        return commonContent;
    }

    public void setCommon(CronoCommonStatsContentAccess[] commonContent) {
        this.commonContent = commonContent;
    }
}
