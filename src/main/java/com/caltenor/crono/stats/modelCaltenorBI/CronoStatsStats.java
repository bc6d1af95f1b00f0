/*
 * Serializable top-level stats body: one CronoStatsCommon section plus a list of per-user entries.
 */
package com.caltenor.crono.stats.modelCaltenorBI;

import java.io.Serializable;
import java.util.ArrayList;

public class CronoStatsStats implements Serializable {

    public CronoStatsCommon common ;
	/**
	 * Declared as ArrayList rather than List, so the setter needs that concrete type.
	 */
	public ArrayList<CronoStatsUserStat> userStats;

	//GETTERS Y SETTERS
	public CronoStatsCommon getCommon() {
		return common;
	}
	
	public void setCommon(CronoStatsCommon common) {
		this.common = common;
	}

    public ArrayList<CronoStatsUserStat> getUserStats() {
        return userStats;
    }
    public void setUserStats(ArrayList<CronoStatsUserStat> userStats) {
        this.userStats = userStats;
    }

}
